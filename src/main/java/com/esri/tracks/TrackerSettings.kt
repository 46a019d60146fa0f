package com.esri.tracks

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The tracker's own stored state for one user: the preferences file that keeps the session and
 * device ids and the last cleanup time, whether tracking is paused (read from the stored
 * "tracking-paused" flag) and whether an upload of tracks is running.
 */
class TrackerSettings(@JvmField val sharedPreferences: SharedPreferences) {
    private val pausedState = MutableStateFlow(sharedPreferences.getBoolean("tracking-paused", false))

    val paused: StateFlow<Boolean> = pausedState

    @Volatile
    var isUploading: Boolean = false

    /** Set when the tracks service refused the user (no capabilities or forbidden). */
    @Volatile
    private var blocked = false

    val uploadBlocked: Boolean
        get() = blocked

    fun setUploadBlocked(blocked: Boolean) {
        this.blocked = blocked
    }
}
