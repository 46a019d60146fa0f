/*
 * Exposes a power state as a flow for observers.
 */
package app.location;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface PowerListener {
    MutableStateFlow getState();
}
