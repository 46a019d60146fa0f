@file:JvmName("ListChecksKt")

package common

import com.esri.arcgisruntime.data.CodedValue

/** Adds the item unless the list holds it already, so each value is listed once. */
fun <T> addItem(list: MutableList<T>, item: T) {
    if (!containsItem(list, item)) list.add(item)
}

fun <T> containsItem(list: List<T>, item: T): Boolean = list.contains(item)

/** Two coded values stand for the same value when their codes are equal. */
fun isSameCode(a: CodedValue, b: CodedValue): Boolean = a.code == b.code

/** Orders two counts ascending (negative when a is smaller). */
fun compareCounts(a: Int, b: Int): Int = a.compareTo(b)
