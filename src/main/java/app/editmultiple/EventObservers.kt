package app.editmultiple

import androidx.lifecycle.LiveData
import app.dialog.host.Event
import app.dialog.host.observeEventIn
import kotlinx.coroutines.CoroutineScope

/**
 * observeEventIn for the multi-feature form's Java handlers (Lambda classes implementing the raw
 * Function1): each event's content goes to [handler], whose result is not used.
 */
fun <T> LiveData<Event<T>>.observeEventIn(coroutineScope: CoroutineScope, handler: kotlin.jvm.functions.Function1<T, Any?>) =
    observeEventIn(coroutineScope) { value: T -> handler.invoke(value); Unit }
