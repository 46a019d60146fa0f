/*
 * Property reference that reads the track upload interval from remote config, given in seconds,
 * and returns it in milliseconds, or null when neither key is set.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

import java.util.concurrent.TimeUnit;

import app.config.RemoteConfig;

public final class UploadTracksIntervalProperty extends kotlin.jvm.internal.PropertyReference0Impl {
    public UploadTracksIntervalProperty(TrackingManager trackingManager) {
        super(trackingManager, TrackingManager.class, "uploadTracksInterval", "getUploadTracksInterval()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get() {
        RemoteConfig remoteConfig = ((TrackingManager) this.receiver).network;
        Integer num3 = remoteConfig.getInteger("locationSharingUploadTracksFrequency");
        Long interval = null;
        Number seconds;
        // locationSharingUploadTracksFrequency takes precedence over
        // trackingUploadTracksFrequency. Example: 10 is raised to 30 seconds, giving 30000 ms,
        // while 120 gives 120000 ms.
        if (num3 == null && (num3 = remoteConfig.getInteger("trackingUploadTracksFrequency")) == null) {
            seconds = null;
        } else {
            // The interval is at least 30 seconds
            seconds = Math.max(30, num3.intValue());
        }
        if (seconds != null) {
            interval = TimeUnit.SECONDS.toMillis(seconds.intValue());
        }
        return interval;
    }
}
