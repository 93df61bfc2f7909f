/*
 * Describes a deep link by its id and ShareType; the referral code and gift id may be null.
 */
package `in`.obrilor.next.ui.model.dataClasses

import `in`.obrilor.next.ui.model.enums.ShareType

data class DeepLinkData(
    val id: String,
    val referralCode: String?,
    val giftId: String?,
    val linkType: ShareType
)
