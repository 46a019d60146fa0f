package app.tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

/**
 * The signed-in user's tracking settings as the tracking manager reads them: flows for the
 * on/off, pause, interval, display and sharing states, the user's names and the tracks services.
 */
public interface UserTrackingSettings
{

    kotlinx.coroutines.flow.StateFlow<Boolean> getTrackingEnabled();
    void updateTracksStartDate(Calendar calendar);
    void updateTrackingEnabled(boolean enabled);
    kotlinx.coroutines.flow.StateFlow<Calendar> getTracksStartDate();
    kotlinx.coroutines.flow.StateFlow<Boolean> getTrackingActive();
    kotlinx.coroutines.flow.StateFlow<Boolean> getTrackingPaused();
    kotlinx.coroutines.flow.StateFlow<FloorManager> getFloorManager();
    kotlinx.coroutines.flow.StateFlow<TracksDisplayRange> getTracksDisplayRange();
    String getLicenseType();
    String getUsername();
    String getUserFullName();
    String getRegion();
    String getPortalUrl();
    kotlinx.coroutines.flow.StateFlow<Integer> getTrackingInterval();
    kotlinx.coroutines.flow.StateFlow<Boolean> getTracksVisible();
    kotlinx.coroutines.flow.StateFlow<Boolean> getLocationSharingEnabled();
    kotlinx.coroutines.flow.StateFlow<LocationDataSource> getLocationDataSource();
    /** When location sharing stops (the end of the chosen sharing duration). */
    kotlinx.coroutines.flow.StateFlow<Calendar> getStopSharingAt();

    /** The same as getStopSharingAt: when location sharing stops. */
    default kotlinx.coroutines.flow.StateFlow<Calendar> stopTimeFlow() {
        return getStopSharingAt();
    }
    kotlinx.coroutines.flow.StateFlow<Boolean> getOnlyShareLastKnownLocation();
    kotlinx.coroutines.flow.StateFlow<Boolean> getAccuracyFilterEnabled();
    /** The tracks feature service layer. */
    String getServiceUrl();
    /** The last known location feature service layer. */
    String getLastKnownLocationUrl();
}
