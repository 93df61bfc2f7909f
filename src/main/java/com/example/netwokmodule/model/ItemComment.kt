/*
 * Display state of one comment: author, text, id, like status, child flag and like count.
 */
package com.example.netwokmodule.model

class ItemComment {
    var urlProfile: String? = null
    var nameuser: String? = null
    var msg: String? = null
    var id: String? = null
    var isLike = false
    var hasChildren = false
    var countLike = 0
}
