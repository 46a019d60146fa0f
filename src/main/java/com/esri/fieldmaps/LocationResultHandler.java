/*
 * Applies the outcome of a tracking-duration choice for the main fragment. A NoneEvent only resets
 * the tracking prompt. Any other event turns tracking on in the settings, records an end time when
 * the event is timed, and then tells the view model that tracking status changed.
 */
package com.esri.fieldmaps;

import java.time.Instant;
import java.util.Calendar;

import app.settings2.AppSettings2;
import app.tracking2.DurationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationResultHandler extends Lambda implements Function1 {
    public final AppSettings2 locationSettings;
    public final MainFragment fragment;

    public LocationResultHandler(MainFragment mainFragment, AppSettings2 appSettings2) {
        super(1);
        this.fragment = mainFragment;
        this.locationSettings = appSettings2;
    }

    @Override // yd.Function1
    public final Object invoke(Object obj) {
        DurationEvent durationEvent = (DurationEvent) obj;
        Intrinsics.checkNotNullParameter(durationEvent, "result");
        if (durationEvent instanceof DurationEvent.NoneEvent) {
            this.fragment.getViewModel().resetTrackingPrompt();
        } else {
            this.locationSettings.setTrackingEnabled(true);
            if (durationEvent instanceof DurationEvent.TimedEvent) {
                // The end time is now plus the chosen duration. For example, a two-hour duration
                // chosen at 10:00 stores 12:00, carried into a default-zone Calendar through epoch
                // milliseconds. Other non-None events enable tracking with no end time set.
                Instant plus = Instant.now().plus(((DurationEvent.TimedEvent) durationEvent).duration);
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(plus.toEpochMilli());
                this.locationSettings.setTrackingEndTime(instance);
            }
            this.fragment.getViewModel().onTrackingStatusChanged(null);
        }
        return Unit.INSTANCE;
    }
}
