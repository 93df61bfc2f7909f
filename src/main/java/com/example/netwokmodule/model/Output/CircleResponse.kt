/*
 * Holds point and total as strings, each "0" unless set.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse

data class CircleResponse(
    var point: String = "0",
    var total: String = "0"
) : ErrorResponse()
