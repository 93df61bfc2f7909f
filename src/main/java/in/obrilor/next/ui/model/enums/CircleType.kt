/*
 * Each of the three circle types carries a fixed Persian label in its text property.
 */
package `in`.obrilor.next.ui.model.enums

enum class CircleType(val text: String) {
    POINT("تبدیل به یوان"),
    COIN("خرید محصول با سکه"),
    FREE_PRODUCT("بزودی قابل دریافت")

}
