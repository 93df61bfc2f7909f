/*
 * Holds one user's profile as parsed from JSON by Gson, with each annotated property bound to the
 * named key. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys missing from the payload keep those defaults. Only gender, userType and
 * verificationType default to null.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName


/**
 * Data class equality, hashing and copy cover only these constructor properties, including
 * activeItem, and nothing inherited from ErrorResponse. activeItem has no annotation, so Gson
 * binds it by its field name.
 */
data class UserInfo(
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",

    @SerializedName(value = "username")
    var username: String = "",

    @SerializedName("fullName")
    var fullName: String = "",

    @SerializedName("firstName")
    var firstName: String = "",

    @SerializedName("referral")
    var referral: String = "",

    @SerializedName("followersCount")
    var followersCount: Int = 0,


    @SerializedName("followingsCount")
    var followingsCount: Int = 0,

    @SerializedName("lastName")
    var lastName: String = "",

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("isFollow")
    var isFollow: Boolean = false,

    @SerializedName("userType")
    var userType: String? = null,

    @SerializedName("isActive")
    var isActive: Boolean = false,

    @SerializedName("profile")
    var profile: String = "",

    @SerializedName("id")
    var id: String = "",

    @SerializedName("verificationType")
    var verificationType: String? = null,

    @SerializedName("bio")
    var bio: String = "",

    @SerializedName("link")
    var link: String = "",

    @SerializedName("instagramUsername")
    var instagramUsername: String = "",

    @SerializedName("isAdmin")
    var isAdmin: Boolean = false,

    @SerializedName("app3Token")
    var app3Token: String = "",


    @SerializedName("app2Token")
    var app2Token: String = "",

    @SerializedName("app1Token")
    var app1Token: String = "",

    @SerializedName("isBlocked")
    var isBlocked: Boolean = false
    ,
    var activeItem:Boolean=false


) : ErrorResponse()
