/*
 * Tracks an id with two flags that start as empty or false. Nothing here keeps the two flags
 * consistent with each other.
 */
package com.example.netwokmodule.model.Output

class ProductScannedModel {
    var id: String = ""
    var isLoading: Boolean = false
    var loadingFinish: Boolean = false
}
