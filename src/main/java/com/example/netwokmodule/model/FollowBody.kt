/*
 * Carries a following id and a referral id, both nullable and unset by default.
 */
package com.example.netwokmodule.model

class FollowBody {
    var followingID:String? = null
    var referralID:String? = null
}
