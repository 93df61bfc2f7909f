/*
 * Gson response that wraps the free-process items found under the key freeProcessesRo.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class FreeProcessResponse : ErrorResponse() {
    /**
     * Empty, not null, when the key is absent.
     */
    @SerializedName("freeProcessesRo")
    var freeProcessesRo: List<FreeProcessItemResponse> = emptyList()
}
