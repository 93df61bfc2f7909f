/*
 * Holds one mutable string, named body, as version input.
 */
package com.weltavan.weltavan.model.input

data class AndroidVersionBody(
    var body: String
)
