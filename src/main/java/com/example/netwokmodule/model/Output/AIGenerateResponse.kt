/*
 * Declares an empty class; it holds no fields or behaviour.
 */
package com.example.netwokmodule.model.Output

class AIGenerateResponse
