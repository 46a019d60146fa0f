package app.tracking2;

public interface TrackingStateSource {
    /**
     * Exposes the tracking state as a flow of Boolean values.
     */
    kotlinx.coroutines.flow.t0_2<Boolean> getStateFlow();
}
