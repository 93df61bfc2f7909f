/*
 * Three camera modes, where BOTH is a separate constant rather than PHOTO and VIDEO combined.
 */
package `in`.obrilor.next.ui.model.enums

enum class CameraEnum {
    PHOTO,
    VIDEO,
    BOTH

}
