/*
 * Holds a video id and a cover string, both starting empty rather than null.
 */
package com.example.netwokmodule.model

class ModelVideoUser {
    var id: String = ""
    var cover: String = ""
}
