/*
 * Request body pairing a nullable serviceIDs list with a ticketID string.
 */
package com.example.netwokmodule.model.input

class AddToServiceBody {

    var serviceIDs:ArrayList<String>?= null
    var ticketID:String = ""
}
