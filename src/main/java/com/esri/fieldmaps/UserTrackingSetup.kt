/*
 * Collects the tracking manager's signed-in flow and turns the user's tracking setting off each
 * time it emits true.
 */
package com.esri.fieldmaps

import com.esri.account.User
import com.esri.tracks.TrackingManager

internal class UserTrackingSetup(private val trackingManager: TrackingManager, private val user: User) {
    suspend fun run() {
        trackingManager.signedInFlow.collect {
            if (it) {
                user.userSettings.setTrackingEnabled(false)
            }
        }
    }
}
