/*
 * Exposes a power state as a flow for observers.
 */
package app.location

import kotlinx.coroutines.flow.StateFlow

interface PowerListener {
    val state: StateFlow<*>
}
