/*
 * Request body with toUserType, description and subject strings, all empty by default.
 */
package com.example.netwokmodule.model.input

class AddInternalTicketBody {
    var toUserType: String = ""
    var description: String = ""
    var subject: String = ""
}
