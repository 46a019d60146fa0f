/*
 * Runs every Identifiable at one screen point concurrently, gathering each result and its popup
 * elements into a shared IdentifyCollector on the main thread. A second entry, a 750 ms timer and
 * the end of all jobs race to report through onUpdate, and dispatchedState lets only the first of
 * them report.
 */
package app.identify

import android.graphics.Point
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.firstOrNull
import kotlin.coroutines.coroutineContext

suspend fun MapView.identify(
    identifiable: List<Identifiable>,
    scope: CoroutineScope,
    screenCoordinate: Point,
    onUpdate: (IdentifyState) -> Unit
) {
    val dispatchedState = AtomicBoolean(false)
    // Shares the caller's Job, so the identify jobs are its children and are cancelled with it.
    val identifyScope = CoroutineScope(coroutineContext)
    val collector = IdentifyCollector()
    val timedOut = AtomicBoolean(false)
    // After 750 ms, report whatever has been collected so far.
    val timeoutJob = scope.launch(Dispatchers.Default) {
        delay(750L)
        timedOut.set(true)
        if (!isActive) return@launch
        // With nothing collected, the timer stays silent.
        if (collector.count() == 0) return@launch

        if (dispatchedState.compareAndSet(false, true)) {
            launch(Dispatchers.Main) {
                onUpdate(IdentifyState.Timeout(collector))
            }
        }
    }
    identifiable.map { identify ->
        identifyScope.launch(Dispatchers.Default) {
            identify(this@identify, screenCoordinate, 22.0, 500)?.also { identifyResult ->
                if (!isActive || !identifyScope.isActive) return@also
                // This is a child of the identify job, so joinAll below also waits for these
                // collector updates.
                launch(Dispatchers.Main) {
                    collector.add(identifyResult = identifyResult, identifiable = identify)
                    identifyResult.elements()?.forEach { popup ->
                        collector.add(identifyResult = popup.result, identifiable = identify)
                    }
                    // More than one entry sends Cancelled at once, without waiting for the other
                    // jobs.
                    if (collector.count() > 1) {
                        if (dispatchedState.compareAndSet(false, true)) {
                            onUpdate(IdentifyState.Cancelled(collector))
                        }
                    }
                }
            }
        }
    }.let { jobs ->
        try {
            jobs.joinAll()
        } catch (e: CancellationException) {
            // The timer runs in another scope, so without this it could still report after
            // cancellation.
            timeoutJob.cancel()
            throw e
        }
    }

    if (identifyScope.isActive) {
        if (dispatchedState.compareAndSet(false, true)) {
            if (collector.count() == 0) {
                onUpdate(IdentifyState.Empty)
            } else {
                // Results that arrived only after the 750 ms mark report Cancelled rather than
                // Found.
                if (timedOut.get()) {
                    onUpdate(IdentifyState.Cancelled(result = collector))
                } else {
                    timeoutJob.cancel()
                    collector.results.value?.firstOrNull()?.let { first ->
                        onUpdate(IdentifyState.Found(result = first))
                    }

                }
            }
        }

    }
    // Not reached when cancellation is rethrown above.
    collector.complete.value = true
}
