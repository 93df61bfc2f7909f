/*
 * Five text field input kinds, with NONE as the first constant and ordinal zero.
 */
package `in`.obrilor.next.ui.model.enums

enum class TextFieldEnum {
    NONE, PASSWORD, NUMBER, PHONE, EMAIL
}
