/*
 * Plain class of three nullable strings, all null until they are assigned.
 */
package com.example.netwokmodule.model.input

class CreateFreeProcessRandomBody {
    var winnerDescription:String?=null
    var videoID:String?=null
    var referral:String?=null
}
