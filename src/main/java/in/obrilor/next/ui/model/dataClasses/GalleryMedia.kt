/*
 * Describes a gallery item by Uri, bucket name and video flag; duration stays null unless a value
 * is passed.
 */
package `in`.obrilor.next.ui.model.dataClasses

import android.net.Uri

data class GalleryMedia(
    val uri: Uri,
    val isVideo: Boolean,
    val bucketName: String,
    val duration: String? = null
)
