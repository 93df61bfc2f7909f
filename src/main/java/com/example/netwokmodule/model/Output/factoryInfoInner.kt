/*
 * Gson-mapped name and descValue pair; each stays null when its key is absent.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class factoryInfoInner {
    @SerializedName("descValue")
    var descValue: String? = null
        /**
         * The private setter lets only this class or Gson reflection assign it.
         */
        private set

    @SerializedName("name")
    var name: String? = null
        private set
}
