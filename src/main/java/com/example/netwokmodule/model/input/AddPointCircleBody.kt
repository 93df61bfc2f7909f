/*
 * Request body whose startAt and endAt strings have no defaults and must be given.
 */
package com.example.netwokmodule.model.input

data class AddPointCircleBody(
    val startAt: String,
    val endAt: String
)
