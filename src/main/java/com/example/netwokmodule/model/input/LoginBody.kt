/*
 * Request body with nullable phoneNumber and OTPCode, serialized under those names.
 */
package com.example.netwokmodule.model.input

class LoginBody {
    var phoneNumber: String? = null
    var OTPCode: String? = null
}
