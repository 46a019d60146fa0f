package com.esri.fieldmaps

import com.esri.account.User
import com.esri.arcgisruntime.loadable.LoadStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by FieldMapsApplication for each signed-in user it observes: loads the user's portal if
 * nothing has loaded it yet, so the user's details and load status follow (LoadStatusListener).
 */
class LoadMapState(
    private val user: User,
    @Suppress("UNUSED_PARAMETER") application: FieldMapsApplication,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val portal = user.portal
        if (portal.loadStatus == LoadStatus.NOT_LOADED) portal.loadAsync()
    }
}
