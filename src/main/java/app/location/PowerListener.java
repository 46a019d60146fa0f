/*
 * Exposes a power state as a flow for observers.
 */
package app.location;

import kotlinx.coroutines.flow.StateFlow;

public interface PowerListener {
    StateFlow getState();
}
