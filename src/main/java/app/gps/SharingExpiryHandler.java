/*
 * Handles the user's sharing-duration choice. The none choice fires the view model's cancellation
 * event, which makes its sharing-active flag recompute. Any other choice turns sharing on in
 * settings, and a timed choice also records when sharing ends.
 */
package app.gps;

import java.time.Instant;
import java.util.Calendar;

import app.dialog.host.EventKt;
import app.settings2.AppSettings2;
import app.tracking2.DurationEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SharingExpiryHandler extends Lambda implements Function1 {

    public final TrackMyLocationViewModel viewModel;

    public final AppSettings2 settings;

    public SharingExpiryHandler(AppSettings2 appSettings2, TrackMyLocationViewModel trackMyLocationViewModel) {
        super(1);
        this.viewModel = trackMyLocationViewModel;
        this.settings = appSettings2;
    }

    // Cancels sharing, or enables it and stores the end time for a timed choice.
    @Override
    public final Object invoke(Object obj) {
        DurationEvent durationEvent = (DurationEvent) obj;
        if (durationEvent instanceof DurationEvent.NoneEvent) {
            EventKt.triggerEvent(this.viewModel.sharingCancelled);
        } else {
            AppSettings2 appSettings2 = this.settings;
            // Choices that are neither none nor timed enable sharing without writing an end time.
            appSettings2.setSharingEnabled(true);
            if (durationEvent instanceof DurationEvent.TimedEvent) {
                // The end is now plus the chosen duration; for example, a two-hour choice made at
                // 10:00 stores 12:00. It is stored in a Calendar using the device's default time
                // zone.
                Instant instant2 = Instant.now().plus(((DurationEvent.TimedEvent) durationEvent).duration);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(instant2.toEpochMilli());
                appSettings2.setSharingUntil(calendar);
            }
        }
        return Unit.INSTANCE;
    }
}
