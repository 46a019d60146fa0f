/*
 * A contract for a source that can be started, paused, stopped and released. It reports accuracy,
 * errors, positions, satellite fixes and status changes through its Listener.
 */
package app.editing;

import app.location.LocationFix2;
import app.location.LocationSample;

public interface MediaControls {

    interface Listener {
        void onAccuracy(double meters);

        void onError(String message);

        void onPosition(LocationSample value);

        void onSatellites(LocationFix2 fix);

        void onStatusChanged(LocationStatus status);
    }

    void pause();

    void release();

    void start();

    void stop();
}
