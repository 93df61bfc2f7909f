/*
 * Holds the profile fields to edit. Every field is nullable with a null default, and as a data
 * class it supports copy and value equality.
 */
package com.example.netwokmodule.model.input

data class EditProfileBody(
    var phoneNumber: String? = null,
    var id: String? = null,
    var username: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var profile: String? = null,
    var link: String? = null,
    var app1Token: String? = null,
    var bio: String? = null,
    var instagramUsername: String? = null
)
