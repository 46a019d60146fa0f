/*
 * Syncs one item through the current user's cached data, passing the view model's Application as
 * the context. It does nothing when there is no current user or no cached data. The Function2
 * entry point starts the suspend invoke() in the given continuation and ignores the scope.
 */
package app.browse

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import android.app.Application
import app.items.SyncableItem
import app.session2.SessionManager

class SyncLambda(private val viewModel: BrowseViewModel, private val item: SyncableItem) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    /** The form the Java launchers build: the continuation is not used. */
    constructor(viewModel: BrowseViewModel, item: SyncableItem, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, item)

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        SessionManager.currentUser()?.cachedData?.sync(viewModel.getApplication<Application>(), item, null)
    }
}
