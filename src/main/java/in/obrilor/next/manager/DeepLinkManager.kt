/*
 * Parses an incoming link URI into DeepLinkData and holds it in a state flow until clearData
 * resets it to null.
 */
package `in`.obrilor.next.manager

import android.net.Uri
import `in`.obrilor.next.ui.model.dataClasses.DeepLinkData
import `in`.obrilor.next.ui.model.enums.ShareType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class DeepLinkManager @Inject constructor() {

    private val _deepLink = MutableStateFlow<DeepLinkData?>(null)
    val deepLink: MutableStateFlow<DeepLinkData?> = _deepLink

    fun setData(uri: Uri) {
        val pathSegments = uri.pathSegments
        if (pathSegments.isEmpty()) return

        // The first path segment picks the type, so /products/42?referral=R gives PRODUCT, id 42
        // and referral R. An unknown first segment returns without any change.
        val type = when (pathSegments.first()) {
            "products" -> ShareType.PRODUCT
            "videos" -> ShareType.VIDEO
            "profile", "u" -> ShareType.PROFILE
            "shop" -> ShareType.SHOP
            else -> return
        }

        // A link with a known type but no second segment is dropped, and earlier data stays.
        val id = pathSegments.getOrNull(1) ?: return
        // A missing referral or gift query parameter becomes a null field.
        val referral = uri.getQueryParameter("referral")
        val gift = uri.getQueryParameter("gift")

        _deepLink.value = DeepLinkData(
            id = id,
            referralCode = referral,
            giftId = gift,
            linkType = type
        )
    }

    fun clearData() {
        _deepLink.value = null
    }
}
