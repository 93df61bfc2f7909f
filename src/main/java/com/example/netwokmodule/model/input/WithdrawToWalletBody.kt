/*
 * Holds a withdrawal amount as a nullable Double, which stays null until assigned.
 */
package com.example.netwokmodule.model.input

class WithdrawToWalletBody {
    var amount:Double?=null
}
