/*
 * Coroutine body, written as a function of scope and continuation, that cancels the start screen's
 * download through the fragment's view model.
 */
package com.esri.fieldmaps

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** CancelDownloadPromptCoroutine(fragment) as the dialog's listener launches it (a Function2). */
class CancelDownloadPromptCoroutine(
    private val fragment: StartFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { fragment.viewModel.cancelDownload() }
        // Starts the block on the caller's continuation and returns either its result or the
        // suspension marker.
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
