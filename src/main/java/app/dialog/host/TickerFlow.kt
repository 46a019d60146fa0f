/*
 * Cold flow that emits Unit after initialDelay, then once per period after the collector handles
 * each emission; it never completes on its own.
 */
package app.dialog.host

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun tickerFlow(initialDelay: Long, period: Long): Flow<Unit> = flow {
    delay(initialDelay)  // Initial delay
    while (true) {
        emit(Unit)
        delay(period)  // Interval delay
    }
}
