/*
 * Asks the user to confirm sign-out and, only on CONTINUE, signs out, first clearing the stored
 * user session when requested.
 */
package com.esri.fieldmaps

import app.map.support.HandlerResult
import auth.UserSession
import app.session2.SessionManager

internal class SignOutPromptCoroutine(
    private val activity: MainActivity,
    private val clearSession: Boolean
) {
    suspend fun run() {
        val result = activity.promptSignOut()
        if (result == HandlerResult.CONTINUE) {
            if (clearSession) {
                UserSession.clear()
            }
            SessionManager.signOut()
        }
    }
}
