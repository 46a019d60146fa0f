package com.esri.fieldmaps

import android.content.Context

/**
 * Authentication state kept between runs (private preferences "auth_state").
 */
class AuthStateStore(context: Context) {
    private val preferences = context.getSharedPreferences("auth_state", Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }
}
