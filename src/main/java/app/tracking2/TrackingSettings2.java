package app.tracking2;

import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

/**
 * Tracking settings as flows, setters and labels. The on/off state comes from TrackingStateSource.
 */
public interface TrackingSettings2 extends TrackingStateSource
{

    kotlinx.coroutines.flow.StateFlow<Integer> getUploadFrequency();
    kotlinx.coroutines.flow.StateFlow<TracksDisplayRange> getUploadState();
    kotlinx.coroutines.flow.StateFlow<Boolean> isUploading();
    kotlinx.coroutines.flow.StateFlow<Calendar> stopTime();
    kotlinx.coroutines.flow.StateFlow<Boolean> isPaused();
    kotlinx.coroutines.flow.StateFlow<Boolean> isTrackingEnabled();
    kotlinx.coroutines.flow.StateFlow<Boolean> isScheduled();
    kotlinx.coroutines.flow.StateFlow<FloorManager> floorManager();
    kotlinx.coroutines.flow.StateFlow<com.esri.arcgisruntime.location.LocationDataSource> getLocationDataSource();
    void setStartTime(Calendar time);
    void setEnabled(boolean enable);
    String startLabel();
    String stopLabel();
    String resumeLabel();
    String pauseLabel();
    String statusLabel();
}
