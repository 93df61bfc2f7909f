/*
 * Pairs a point amount with a gift; neither field has a default.
 */
package com.example.netwokmodule.model.Output

data class ModelTypeGift(
    val point: Long,
    val gift: Gift
)
