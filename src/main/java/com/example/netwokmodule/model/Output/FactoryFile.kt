/*
 * Gson-mapped record of factory file values, all nullable strings except the licenses list, and
 * none has a default other than null.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class FactoryFile {
    @SerializedName("annualTransaction")
    val annualTransaction: String? = null
    @SerializedName("annualTransactionImg")
    val annualTransactionImg: String? = null
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("licenses")
    val licenses: List<String>? = null
    @SerializedName("countEmployees")
    val countEmployees: String? = null
    @SerializedName("countEmployeesImg")
    val countEmployeesImg: String? = null
    @SerializedName("established")
    val established: String? = null
    @SerializedName("factoryArea")
    val factoryArea: String? = null
}
