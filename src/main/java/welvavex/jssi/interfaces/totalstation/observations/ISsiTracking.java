/*
 * Tracking contract: start and stop come as direct calls and as begin forms that report to an
 * AsyncCallback, and starting optionally takes a TrackingMode. Support checks cover modes and
 * targets, with or without a mode, next to the current TrackingState, close, and add and remove
 * pairs for observation and state listeners.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;

import welvavex.jssi.interfaces.totalstation.targets.ITarget;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiTracking {

    void addTrackingObservationsListener(ITrackingObservationsListener listener);
    void addTrackingStateChangedListener(ITrackingStateChangedListener listener);
    void beginStartTracking(AsyncCallback<Void> ac);
    void beginStartTracking(TrackingMode mode, AsyncCallback<Void> ac);
    void beginStopTracking(AsyncCallback<Void> ac);
    void close();
    boolean isTargetSupported(ITarget target, TrackingMode trackingMode);
    boolean isTargetSupported(ITarget target);
    boolean isTrackingModeSupported(TrackingMode mode);
    Collection<TrackingMode> listSupportedTrackingModes();
    void removeTrackingObservationsListener(ITrackingObservationsListener listener);
    void removeTrackingStateChangedListener(ITrackingStateChangedListener listener);
    TrackingState getTrackingState();
    void startTracking();
    void startTracking(TrackingMode mode);
    void stopTracking();
}
