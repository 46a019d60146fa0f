package com.esri.fieldmaps

import kotlinx.coroutines.flow.MutableStateFlow

/** Notes that the main activity came to the foreground, and when. */
object ForegroundWatcher {
    @JvmField
    val isForeground = MutableStateFlow(false)

    @JvmField
    var lastStarted = 0L

    @JvmStatic
    fun start() {
        lastStarted = System.currentTimeMillis()
        isForeground.value = true
    }
}
