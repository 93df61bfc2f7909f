/*
 * Declares an empty class with no members or supertype.
 */
package com.example.netwokmodule.model.input

class CreateRandomByFreeProcessByCoin
