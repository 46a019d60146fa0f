/*
 * Exposes a boolean tracking state as a StateFlow for observers.
 */
package app.tracking2;

public interface TrackingStateSource {
    kotlinx.coroutines.flow.StateFlow<Boolean> getStateFlow();
}
