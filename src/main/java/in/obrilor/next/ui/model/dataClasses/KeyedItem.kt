/*
 * Wraps a value of any type T with a String key; data class equality compares both the key and the
 * value.
 */
package `in`.obrilor.next.ui.model.dataClasses

data class KeyedItem<T>(val key: String, val data: T)
