/*
 * Declares an empty class with only its default constructor.
 */
package com.example.netwokmodule.model.Output

class Box
