/*
 * Serializable address record holding location, province, city, coordinates, contact and receiver
 * details, plus an active flag.
 */
package com.example.netwokmodule.model

import java.io.Serializable

class ModelAddress : Serializable {
    /**
     * Every lateinit field must be set before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var no: String
    lateinit var title: String
    lateinit var id: String
    lateinit var zipCode: String
    lateinit var idPro: String
    lateinit var namePro: String
    lateinit var slugPro: String
    lateinit var idCity: String
    lateinit var nameCity: String
    lateinit var slugCity: String
    /**
     * Latitude and longitude are kept as strings, not numbers.
     */
    lateinit var latitude: String
    lateinit var longitude: String
    lateinit var phoneNumber: String
    lateinit var userID: String
    lateinit var unit: String
    lateinit var address: String
    lateinit var receiverName: String
    var active = false
}
