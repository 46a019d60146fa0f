/*
 * In debug builds, runs block directly and lets failures propagate. Otherwise it limits block to
 * Defaults.oneMinute and passes any exception, a timeout included, to trackException.
 */
package app.dialog.host

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

internal suspend fun tryWithTimeout(block: suspend () -> Unit) {
    coroutineScope {
        if (androidx.test.platform.BuildConfig.DEBUG) {
            block()
        } else {
            try {
                withTimeout(Defaults.oneMinute) {
                    block()
                }
            } catch (e: Exception) {
                trackException(e)
            }
        }
    }
}
