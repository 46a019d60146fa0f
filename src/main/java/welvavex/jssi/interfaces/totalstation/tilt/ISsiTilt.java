/*
 * Tilt contract: getTilt returns a LevelTilt directly while beginGetTilt passes it to an
 * AsyncCallback, and tilt streaming starts and stops in both forms. Listeners for tilt values and
 * tilt state are added and removed in pairs, alongside close and queries for the supported
 * TiltStates.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiTilt {

    void close();
    void addTiltChangedListener(ITiltChangedListener listener);
    void addTiltStateChangedListener(ITiltStateChangedListener listener);
    void beginGetTilt(AsyncCallback<LevelTilt> callback);
    void beginStartStreamingTiltValues(AsyncCallback<Void> callback);
    void beginStopStreamingTiltValues(AsyncCallback<Void> callback);
    LevelTilt getTilt();
    boolean isTiltStateSupported(TiltState state);
    Collection<TiltState> listSupportedTiltStates();
    void removeTiltChangedListener(ITiltChangedListener listener);
    void removeTiltStateChangedListener(ITiltStateChangedListener listener);
    void startStreamingTiltValues();
    void stopStreamingTiltValues();
}
