package com.esri.fieldmaps

import app.offline.FavoriteCache
import com.esri.account.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by FieldMapsApplication once the signed-in user's storage folders are known: reads that
 * user's offline records (FavoriteCache.start does so once a user).
 */
class UserScopedTask(
    @Suppress("UNUSED_PARAMETER") user: User,
    @Suppress("UNUSED_PARAMETER") application: FieldMapsApplication,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FavoriteCache.start()
    }
}
