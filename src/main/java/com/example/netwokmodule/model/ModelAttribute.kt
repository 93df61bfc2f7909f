/*
 * Declares an empty class with no properties, members or supertype.
 */
package com.example.netwokmodule.model

class ModelAttribute
