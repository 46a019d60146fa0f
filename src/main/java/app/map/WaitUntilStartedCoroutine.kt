package app.map

import app.valtarix.RaldetorManager
import app.valtarix.RaldetorManager.MonitorState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume

/**
 * Resumes the continuation once the monitor state is started or failed.
 *
 * @param continuation The Continuation for this waiter.
 */
internal suspend fun RaldetorManager.waitUntilStarted(continuation: CancellableContinuation<Unit?>) {
    val flow: StateFlow<MonitorState?> = monitorState
    // A StateFlow hands new collectors its current value, so an already Started or Failed manager
    // resumes at once.
    flow.first { state: MonitorState? ->
        state == MonitorState.Started || state is MonitorState.Failed
    }
    continuation.resume(Unit)
}
