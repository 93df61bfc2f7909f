/*
 * Eight reel option constants; declaration order fixes their ordinals and the values() iteration
 * order.
 */
package `in`.obrilor.next.ui.model.enums

enum class ReelOptionsEnum {
    PROFILE,
    FOLLOW,
    LIKE,
    COMMENT,
    SAVE,
    SHARE,
    MORE,
    RE_POSET
}
