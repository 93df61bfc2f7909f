/*
 * Declares an empty class with no properties or supertype.
 */
package com.example.netwokmodule.model

class VideoItem
