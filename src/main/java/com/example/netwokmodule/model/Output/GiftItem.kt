/*
 * Gift model with no JSON annotations; isTimerEnabled defaults to true.
 */
package com.example.netwokmodule.model.Output

data class GiftItem(
    val name: String,
    val imageUrl: String,
    val price: Int,
    val description: String,
    val endTimeMillis: Long,
    val isTimerEnabled: Boolean = true
)
