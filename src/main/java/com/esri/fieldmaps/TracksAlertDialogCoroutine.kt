package com.esri.fieldmaps

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the optional action of the tracks alert dialog.
 */
class TracksAlertDialogCoroutine(
    private val action: (suspend () -> Unit)?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The dialog listener's form: the action as a compiled suspend function, and an unused continuation. */
    @Suppress("UNCHECKED_CAST")
    constructor(action: Function1<*, *>?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(action as (suspend () -> Unit)?)

    /** Runs [run] as the body of a launched coroutine. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run() }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

    suspend fun run() {
        // A null action makes this a no-op; the action runs in the caller's coroutine.
        action?.invoke()
    }
}
