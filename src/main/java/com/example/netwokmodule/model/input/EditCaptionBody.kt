/*
 * Carries a new caption and tags. The caption defaults to an empty string, and the tags default to
 * an empty list instead of null.
 */
package com.example.netwokmodule.model.input

data class EditCaptionBody (
    var caption: String = "",
    var tags: List<String>? = emptyList()
)
