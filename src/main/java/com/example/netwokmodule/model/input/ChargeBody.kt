/*
 * Holds a single nullable amount string that stays null until it is assigned.
 */
package com.example.netwokmodule.model.input

class ChargeBody {
    var amount:String?=null
}
