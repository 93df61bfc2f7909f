/*
 * Plain mutable holder for address fields. id, longitude and latitude are nullable, text fields
 * default to empty strings, and isDefault defaults to true.
 */
package com.example.netwokmodule.repository

class CreateAddressBody {
    var id: String? = null

    var title: String = ""
    var receiverName: String = ""
    var phoneNumber: String = ""
    var longitude: String? = null
    var latitude: String? = null
    var province: String = ""
    var city: String = ""
    var address: String = ""
    var zipCode: String = ""
    var no: String = ""
    var unit: String = ""
    var isDefault: Boolean = true
}
