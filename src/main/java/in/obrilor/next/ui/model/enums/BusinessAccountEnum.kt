/*
 * Nine business account steps; values() and ordinals follow the declaration order shown.
 */
package `in`.obrilor.next.ui.model.enums

enum class BusinessAccountEnum {
    PAGE_1,
    PAGE_2,
    PAGE_3,
    PAGE_4,
    SELECT_CATEGORY,
    SHOP_INFO,
    SHOP_BIO,
    DOCUMENT_VALIDATION,
    DOCUMENT_VALID,
}
