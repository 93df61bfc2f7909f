/*
 * Address fields for an update request. Every field defaults to null, so any subset can be
 * supplied, and the coordinates are strings.
 */
package com.example.netwokmodule.model

data class UpdateAddressBody(
    val title: String? = null,
    val receiverName: String? = null,
    val phoneNumber: String? = null,
    val province: String? = null,
    val city: String? = null,
    val address: String? = null,
    val zipCode: String? = null,
    val no: String? = null,
    val unit: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val isDefault: Boolean? = null
)
