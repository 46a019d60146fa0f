package app.tracking2;

import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

/**
 * Tracking settings as flows, setters and labels. The on/off state comes from TrackingStateSource.
 */
public interface TrackingSettings2 extends TrackingStateSource
{

    kotlinx.coroutines.flow.t0_2<Integer> getUploadFrequency();
    kotlinx.coroutines.flow.t0_2<TracksDisplayRange> getUploadState();
    kotlinx.coroutines.flow.t0_2<Boolean> isUploading();
    kotlinx.coroutines.flow.t0_2<Calendar> stopTime();
    kotlinx.coroutines.flow.t0_2<Boolean> isPaused();
    kotlinx.coroutines.flow.t0_2<Boolean> isTrackingEnabled();
    kotlinx.coroutines.flow.t0_2<Boolean> isScheduled();
    kotlinx.coroutines.flow.t0_2<FloorManager> floorManager();
    void setStartTime(Calendar time);
    void setEnabled(boolean enable);
    String startLabel();
    String stopLabel();
    String resumeLabel();
    String pauseLabel();
    String statusLabel();
}
