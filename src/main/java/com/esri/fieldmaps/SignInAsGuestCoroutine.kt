package com.esri.fieldmaps

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The start button's offline path as the binding launches it: signs in as the guest of ArcGIS Online. */
class SignInAsGuestCoroutine(
    private val viewModel: StartViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { viewModel.signInAsGuest() }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
