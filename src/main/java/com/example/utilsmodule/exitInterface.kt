/*
 * The single callback, yesOrNo, has an empty default body, so implementers may skip overriding it.
 */
package com.example.utilsmodule

interface exitInterface {
    fun yesOrNo(flag: Boolean) {}
}
