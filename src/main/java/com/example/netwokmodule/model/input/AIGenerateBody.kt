/*
 * Declares an empty class; it has no fields to serialize.
 */
package com.example.netwokmodule.model.input

class AIGenerateBody
