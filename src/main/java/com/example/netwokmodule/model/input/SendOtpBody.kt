/*
 * Request body with nullable phoneNumber and referralCode, both initially null.
 */
package com.example.netwokmodule.model.input

class SendOtpBody {
    var phoneNumber: String? = null
    var referralCode: String? = null
}
