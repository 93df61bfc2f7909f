/*
 * Five report reasons, with OTHER_CASES as the last, catch-all constant in declaration order.
 */
package `in`.obrilor.next.ui.model.enums

enum class MoreEnum {
    DISLIKE,
    SPAM,
    FALSE_INFO,
    INAPPROPRIATE,
    OTHER_CASES
}
