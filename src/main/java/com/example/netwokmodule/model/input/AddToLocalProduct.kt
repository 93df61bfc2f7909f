/*
 * Request body pairing a nullable localProductIDs list with a ticketID string.
 */
package com.example.netwokmodule.model.input

class AddToLocalProduct {
    var  localProductIDs:ArrayList<String>?= null
    var ticketID:String = ""
}
