/*
 * Request body of message, attachment and subject strings, each sent under its SerializedName key
 * and empty by default.
 */
package com.example.netwokmodule.model.input

import com.google.gson.annotations.SerializedName

class AddMassageBody {
    @SerializedName("message") var message:String = ""
    @SerializedName("attachment") var attachment:String = ""
    @SerializedName("subject") var subject:String = ""
}
