@file:JvmName("EventKt")

package app.dialog.host

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands the event's content over the first time the event is seen. A non-null event is marked
 * handled even when its content is null, so null content is never delivered, now or later.
 */
private fun <T> Event<T>.takeContent(): T? {
    if (handled) return null
    handled = true
    return content
}

/**
 * Observation is tied to the owner's lifecycle, so it stops when the owner is destroyed.
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    // Because the flag is set before delivery, an event re-emitted after a configuration change
    // does not reach the callback a second time.
    observe(owner, Observer { event -> event?.takeContent()?.let(onEvent) })
}

/**
 * Collects in coroutineScope instead of under a lifecycle owner; each event reaches onEvent at
 * most once.
 */
fun <T> LiveData<Event<T>>.observeEventIn(coroutineScope: CoroutineScope, onEvent: (T) -> Unit) {
    // The first collection to see an event marks it handled, so any later collection of the same
    // Event gets nothing. Null content is never passed to onEvent, yet the event is still marked
    // handled.
    val observer = Observer<Event<T>> { event -> event?.takeContent()?.let(onEvent) }
    coroutineScope.launch(Dispatchers.Main.immediate) {
        observeForever(observer)
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            removeObserver(observer)
        }
    }
}

/**
 * Each call wraps a fresh Event, so repeated calls with equal content are each delivered once.
 */
fun MutableLiveData<Event<Unit>>.triggerEvent() {
    Handler(Looper.getMainLooper()).post { value = Event(Unit) }
}

fun <T> MutableLiveData<Event<T>>.postEvent(t: T) {
    postValue(Event(t))
}

/**
 * The content of the latest event, whether handled or not; setting it posts a new event from the
 * main thread.
 */
var <T> MutableLiveData<Event<T>>.event: T?
    get() = value?.content
    set(content) {
        @Suppress("UNCHECKED_CAST")
        value = Event(content as T)
    }

/** Sets a new event from the main thread. */
fun <T> MutableLiveData<Event<T>>.sendEvent(t: T) {
    value = Event(t)
}

/** Sets a new content-less event from the main thread. */
fun MutableLiveData<Event<Unit>>.trigger() {
    value = Event(Unit)
}
