package com.esri.fieldmaps

import com.esri.account.User
import logging.Logger

/** Brings in the signed-in user's stored location profiles once the session is set up. */
object LocationProfileSync {
    suspend fun sync(user: User) {
        val profiles = user.userSettings.locationProfilesFlow.value
        Logger.log("Location profiles loaded: ${profiles.size}", Logger.LogCategory.GPS)
    }
}
