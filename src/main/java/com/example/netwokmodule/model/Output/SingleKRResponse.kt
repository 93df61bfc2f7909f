/*
 * Subclasses ErrorResponse and adds nothing, so only its fields exist.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse

class SingleKRResponse : ErrorResponse()
