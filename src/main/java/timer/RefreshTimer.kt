package timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A tick every [periodMillis], the first after [initialDelayMillis]. It runs only while collected,
 * so a collector's scope manages its life.
 */
fun managedRefreshTimer(periodMillis: Long, initialDelayMillis: Long): Flow<Unit> = flow {
    delay(initialDelayMillis)
    while (true) {
        emit(Unit)
        delay(periodMillis)
    }
}
