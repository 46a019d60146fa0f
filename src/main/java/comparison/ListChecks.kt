@file:JvmName("ListChecksKt")

package comparison

/** Orders two positions ascending (negative when a comes first). */
fun compare(a: Int, b: Int): Int = a.compareTo(b)
