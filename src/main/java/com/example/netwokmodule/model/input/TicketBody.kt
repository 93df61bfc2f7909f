/*
 * Holds a ticket's title and description; both are lateinit, so reading either before assignment
 * throws.
 */
package com.example.netwokmodule.model.input

import com.google.gson.annotations.SerializedName

class TicketBody {
   @SerializedName("description")
   lateinit var description:String
   @SerializedName("title")
   lateinit var title:String
}
