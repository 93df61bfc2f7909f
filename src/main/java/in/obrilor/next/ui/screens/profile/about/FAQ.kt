/*
 * Immutable FAQ entry; as a data class, equality compares all four fields, including the nullable
 * image.
 */
package `in`.obrilor.next.ui.screens.profile.about

data class FAQ(val id: Int, val title: String, val desc: String, val image: Int? = null)
