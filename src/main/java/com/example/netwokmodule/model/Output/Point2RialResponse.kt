/*
 * Adds nothing to ErrorResponse, so callers get only its status fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse

class Point2RialResponse : ErrorResponse()
