/*
 * Paging state: a loading flag, a page number starting at zero, and two availability flags.
 */
package com.example.netwokmodule.model

class LoadMoreDate {
    var isLoading = false
    var page = 0
    var totalPage = true
    var hasDate: Boolean = true
}
