/*
 * Request body carrying one content string, sent under its property name.
 */
package com.example.netwokmodule.model.input

class AddInternalMessageBody {
    var content: String = ""
}
