/*
 * Four profile options, plain constants without properties, compared by identity in when branches.
 */
package `in`.obrilor.next.ui.model.enums

enum class ProfileMoreEnum {
    BLOCK,
    SPAM,
    COPY_PROFILE,
    SHARE_PROFILE
}
