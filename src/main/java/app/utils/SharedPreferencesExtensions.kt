/*
 * SharedPreferences helpers of the settings stores (the functions the exceptions below name
 * SharedPreferencesExtensions): top-level, so Kotlin imports them as app.utils.putValue ... and
 * Java calls them on SharedPreferencesExtensionsKt.
 */
package app.utils

import android.content.SharedPreferences

/** Doubles are stored as the raw bits of a long. */
fun SharedPreferences.getDouble(key: String, default: Double): Double =
    java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(default)))

/**
 * Stores the exact bit pattern, so getDouble reads back the same value, negative zero included,
 * with no float narrowing.
 */
fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
    putLong(key, java.lang.Double.doubleToRawLongBits(value))

fun SharedPreferences.getValue(key: String, clazz: Class<*>): Any? {
    // A missing key gives null for every type, not the 0, false or null defaults below, so callers
    // can tell an unset key from a stored zero.
    if (!contains(key)) return null
    return when (clazz) {
        // The class must match how the value was written. For example, reading an Int key as Long
        // makes SharedPreferences throw ClassCastException, and a double has to have been written
        // by putDouble.
        Float::class.javaObjectType, Float::class.javaPrimitiveType -> getFloat(key, 0f)
        Int::class.javaObjectType, Int::class.javaPrimitiveType -> getInt(key, 0)
        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> getBoolean(key, false)
        Long::class.javaObjectType, Long::class.javaPrimitiveType -> getLong(key, 0L)
        Double::class.javaObjectType, Double::class.javaPrimitiveType -> getDouble(key, 0.0)
        String::class.java -> getString(key, null)
        else -> throw IllegalArgumentException("SharedPreferencesExtensions::getValue: Type not supported")
    }
}

fun SharedPreferences.putValue(key: String, value: Any?) {
    // A null value removes the key, so writing back what getValue returned for a missing key keeps
    // it missing.
    if (value == null) {
        removeValue(key)
        return
    }
    val editor = edit()
    // An unsupported type throws before apply, so the editor's change is dropped and nothing is
    // written.
    when (value) {
        is Float -> editor.putFloat(key, value)
        is Int -> editor.putInt(key, value)
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Long -> editor.putLong(key, value)
        is Double -> editor.putDouble(key, value)
        else -> throw IllegalArgumentException("SharedPreferencesExtensions::putValue: Type not supported")
    }
    // apply updates memory at once and writes to disk in the background. Each put or remove here
    // opens its own editor, so several calls are not batched.
    editor.apply()
}

fun SharedPreferences.removeValue(key: String) {
    edit().remove(key).apply()
}
