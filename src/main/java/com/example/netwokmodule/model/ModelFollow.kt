/*
 * Holds one follow entry; owner and idShop start as empty strings, while the other fields start as
 * null or false.
 */
package com.example.netwokmodule.model

class ModelFollow {
    var UserName: String? = null

    var Profile: String? = null
    var isFollow = false
    var followingID: String? = null
    var Firstname: String? = null
    var owner :String = ""
    var idShop : String = ""
}
