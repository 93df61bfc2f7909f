/*
 * Carries one nullable app1Token value, the same field that also appears in EditProfileBody.
 */
package com.example.netwokmodule.model.input

class EditTokenFirebaseBody {
    var app1Token: String? = null
}
