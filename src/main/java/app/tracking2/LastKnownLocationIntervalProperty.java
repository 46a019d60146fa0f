/*
 * Exposes a TrackingManager as a Kotlin bound property reference whose get() reads a value through
 * that manager each time it is called.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

// Bound property reference to TrackingManager.lastKnownLocationInterval.
public final class LastKnownLocationIntervalProperty extends kotlin.jvm.internal.PropertyReference0Impl {
    public LastKnownLocationIntervalProperty(TrackingManager trackingManager) {
        super(trackingManager, TrackingManager.class, "lastKnownLocationInterval", "getLastKnownLocationInterval()J", 0);
    }

    @Override
    public final Object get() {
        // Reads the receiver's upload frequency on every call, so the result reflects the
        // manager's current setting; it is returned as Object.
        return ((TrackingManager) this.receiver).getUploadFrequencyMillis();
    }
}
