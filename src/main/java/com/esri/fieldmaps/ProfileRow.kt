package com.esri.fieldmaps

import app.session2.SessionManager

/** Remembers the user whose profile the activity shows, once for each user who signs in. */
object ProfileRow {
    @JvmField
    var userId: String? = null

    @JvmStatic
    fun start() {
        userId = SessionManager.currentUser()?.uniqueUserId ?: return
    }
}
