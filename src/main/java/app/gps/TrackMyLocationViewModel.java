/*
 * Backs the track-my-location item by turning the user's tracking settings and the tracking
 * manager's flows into LiveData. It then combines them into a sharing-active flag and a status
 * message. Each mediator source is paired with a TrackMyLocationObserver that ignores the emitted
 * value and recomputes everything from current state through the static helpers. Without a
 * tracking manager, fixed flows are used, so paused reads true and upgrading reads false. Switch
 * changes go out through checkedChanges, and a none duration choice comes back through
 * sharingCancelled.
 */
package app.gps;

import androidx.lifecycle.FlowLiveDataConversions;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;
import com.esri.offline.MapSettings;
import com.esri.tracks.TrackingManager;

import app.dialog.host.Event;
import app.map.AppUtilKt;
import app.offline.MapSettingsKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

public final class TrackMyLocationViewModel extends GpsDetailsItem {

    public final User user;

    public final Context context;

    /**
     * Read as paused state; it comes from the manager's location flow, or from a flow fixed at
     * true.
     */
    public final LiveData paused;

    /**
     * Comes from the manager's signed-in flow, or from a flow fixed at false; buildStatusMessage
     * treats that same flow as the upgrading state.
     */
    public final LiveData upgrading;

    /**
     * Only its firing matters: it makes sharingActive recompute, and its payload is never read
     * here.
     */
    public final MutableLiveData<Event<Unit>> sharingCancelled;

    /**
     * Has no value until it is observed and one of its three sources emits.
     */
    public final MediatorLiveData<Boolean> sharingActive;

    /**
     * True when sharing is required for the user but tracking is off.
     */
    public final LiveData sharingRequired;

    /**
     * Both fields refer to the same object, so a value posted here is seen through sharingEvent.
     */
    public final MutableLiveData<Event<Boolean>> mutableSharingEvent;

    public final MutableLiveData sharingEvent;

    /**
     * The user's own end time, shown only while tracking is enabled and sharing is not enforced.
     */
    public final LiveData sharingUntil;

    /**
     * The end time used when sharing is enforced, either for the user or by the map settings
     * together with isRaldetorTrackingFlow.
     */
    public final LiveData enforcedSharingUntil;

    public final DateFormat timeFormat;

    /**
     * Month and day in the default locale, for example "Mar 5". It is used only when the end lies
     * 24 hours or more ahead, paired with the time.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat;

    /**
     * Null whenever no status text applies.
     */
    public final MediatorLiveData<String> statusMessage;

    public final LiveData trackingDetails;

    /** Each change of the track-my-location switch, in order (GpsDetailsViewModel forwards them). */
    public final kotlinx.coroutines.flow.MutableSharedFlow<Boolean> checkedChanges =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /** Called by the switch when the user changes it. */
    public final void onCheckedChanged(boolean checked) {
        // With no replay, one extra buffer slot and DROP_OLDEST, tryEmit always succeeds. A slow
        // collector may see only the newest value, and values emitted while nothing collects are
        // not kept.
        checkedChanges.tryEmit(checked);
    }

    public TrackMyLocationViewModel(User user, MapSettings mapSettings, Application application) {
        this.user = user;
        this.context = application;
        TrackingManager trackingManager = user.trackingManager;
        StateFlow locationFlow;
        // A missing manager or flow falls back to true, so the status shows paused.
        if (trackingManager == null || (locationFlow = trackingManager.getLocationFlow()) == null) {
            locationFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
        }
        this.paused = FlowLiveDataConversions.asLiveData(locationFlow);
        TrackingManager trackingManager2 = user.trackingManager;
        StateFlow signedInFlow;
        // Falls back to false, so without a manager the item never reports upgrading.
        if (trackingManager2 == null || (signedInFlow = trackingManager2.getSignedInFlow()) == null) {
            signedInFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        }
        this.upgrading = FlowLiveDataConversions.asLiveData(signedInFlow);
        this.sharingCancelled = new MutableLiveData<>();
        MediatorLiveData<Boolean> new_ = new MediatorLiveData<>();
        // All three sources use index 0, so whichever emits, isSharingActive re-reads the current
        // settings rather than the emitted value.
        new_.addSource(FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingEnabledFlow), new TrackMyLocationObserver(new_, this, mapSettings, 0));
        new_.addSource(this.sharingCancelled, new TrackMyLocationObserver(new_, this, mapSettings, 0));
        new_.addSource(FlowLiveDataConversions.asLiveData(user.getUserSettings().isRaldetorTrackingFlow), new TrackMyLocationObserver(new_, this, mapSettings, 0));
        this.sharingActive = new_;
        // The mapper receives the tracking-enabled value as its input.
        this.sharingRequired = Transformations.map(FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingEnabledFlow), new SharingAllowedMapper<>(this)::apply);
        MutableLiveData<Event<Boolean>> new3 = new MutableLiveData<>();
        this.mutableSharingEvent = new3;
        this.sharingEvent = new3;
        this.sharingUntil = FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingEndTimeFlow);
        this.enforcedSharingUntil = FlowLiveDataConversions.asLiveData(user.getUserSettings().raldetorTrackingEndTimeFlow);
        this.timeFormat = DateFormat.getTimeInstance(3);
        this.dateFormat = new SimpleDateFormat("MMM d");
        MediatorLiveData<String> statusMessage = new MediatorLiveData<>();
        // The emitted values are ignored, and buildStatusMessage reads paused and upgrading
        // straight from the manager's flows. These sources serve only as triggers.
        statusMessage.addSource(this.sharingActive, new TrackMyLocationObserver(statusMessage, this, mapSettings, 1));
        statusMessage.addSource(this.sharingUntil, new TrackMyLocationObserver(statusMessage, this, mapSettings, 1));
        statusMessage.addSource(this.enforcedSharingUntil, new TrackMyLocationObserver(statusMessage, this, mapSettings, 1));
        statusMessage.addSource(this.paused, new TrackMyLocationObserver(statusMessage, this, mapSettings, 1));
        statusMessage.addSource(this.upgrading, new TrackMyLocationObserver(statusMessage, this, mapSettings, 1));
        this.statusMessage = statusMessage;
        this.trackingDetails = FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingDetails);
    }

    // Builds the status line: upgrading, paused, or the time sharing ends.
    public static final String buildStatusMessage(TrackMyLocationViewModel trackMyLocationViewModel, MapSettings mapSettings) {
        User user = trackMyLocationViewModel.user;
        TrackingManager manager = user.trackingManager;
        StateFlow<Boolean> signedInFlow;
        boolean isUpgrading;
        // Without a manager, upgrading defaults to false and paused to true, matching the
        // constructor's fallbacks.
        if (manager != null && (signedInFlow = manager.getSignedInFlow()) != null) {
            isUpgrading = (Boolean) ((StateFlow) signedInFlow).getValue();
        } else {
            isUpgrading = false;
        }
        TrackingManager manager2 = user.trackingManager;
        StateFlow<Boolean> locationFlow;
        boolean isPaused;
        if (manager2 != null && (locationFlow = manager2.getLocationFlow()) != null) {
            isPaused = locationFlow.getValue().booleanValue();
        } else {
            isPaused = true;
        }
        Context context = trackMyLocationViewModel.context;
        String string;
        // Upgrading takes priority over paused, and paused takes priority over any end time.
        if (isUpgrading) {
            string = context.getString(R.string.upgrading_database);
        } else if (isPaused) {
            string = context.getString(R.string.track_my_location_item_paused_message);
        } else {
            Calendar calendarValue;
            // In the unenforced case, the user's own end time applies, but only while tracking is
            // enabled; otherwise there is none.
            if (!AppUtilKt.isSharingRequired(user) && (mapSettings == null || !MapSettingsKt.requiresLocationSharing(mapSettings) || !(Boolean) user.getUserSettings().isRaldetorTrackingFlow.getValue())) {
                if ((Boolean) user.getUserSettings().trackingEnabledFlow.getValue()) {
                    calendarValue = (Calendar) trackMyLocationViewModel.sharingUntil.getValue();
                } else {
                    calendarValue = null;
                }
            } else {
                // Enforced by the user or by the map settings, so the enforced end time applies
                // whether or not tracking is enabled.
                calendarValue = (Calendar) trackMyLocationViewModel.enforcedSharingUntil.getValue();
            }
            if (calendarValue != null) {
                // isBefore is strict, so an end 3 hours away, or one already past, gives time-only
                // text. An end exactly 24 hours or 2 days away gives date and time.
                boolean before = calendarValue.toInstant().isBefore(Instant.now().plus(24L, ChronoUnit.HOURS));
                DateFormat timeFormat = trackMyLocationViewModel.timeFormat;
                string = before ? context.getString(R.string.sharing_until_format, timeFormat.format(calendarValue.getTime()))
                        : context.getString(R.string.sharing_until_date_time_format, trackMyLocationViewModel.dateFormat.format(calendarValue.getTime()),
                        timeFormat.format(calendarValue.getTime()));
            } else {
                // No end time yields null, and statusMessage then holds null.
                string = null;
            }
        }
        return string;
    }

    /** The sharing-active state, as TrackMyLocationObserver's kind 0 computes it. */
    public static final boolean createStateValue(TrackMyLocationViewModel viewModel, MapSettings mapSettings) {
        return isSharingActive(viewModel, mapSettings);
    }

    /** The status message with the time sharing ends, as TrackMyLocationObserver's other kinds compute it. */
    public static final String createTimeValue(TrackMyLocationViewModel viewModel, MapSettings mapSettings) {
        return buildStatusMessage(viewModel, mapSettings);
    }

    public static final boolean isSharingActive(TrackMyLocationViewModel trackMyLocationViewModel, MapSettings mapSettings) {
        User user = trackMyLocationViewModel.user;
        // Since && binds tighter than ||, the map-settings clause is one unit. Any of the three
        // clauses makes sharing active.
        return AppUtilKt.isSharingRequired(user) || mapSettings != null && MapSettingsKt.requiresLocationSharing(mapSettings) && (Boolean) user.getUserSettings().isRaldetorTrackingFlow.getValue()
                || (Boolean) user.getUserSettings().trackingEnabledFlow.getValue();
    }
}
