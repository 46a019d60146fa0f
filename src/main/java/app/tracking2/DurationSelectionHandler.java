/*
 * Click handler for one duration option. It tracks the analytics event that matches the option's
 * type and then reports the choice to the callback. A timed option becomes a TimedEvent carrying
 * its duration, and any other option becomes an IndefiniteEvent.
 */
package app.tracking2;

import android.view.View;

import app.analytics.DurationEvents;

public final class DurationSelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DurationOption option;
    public final kotlin.jvm.functions.Function1<DurationEvent, kotlin.Unit> callback;

    public DurationSelectionHandler(DurationOption durationOption, kotlin.jvm.functions.Function1<? super DurationEvent, kotlin.Unit> function1) {
        super(1);
        this.option = durationOption;
        this.callback = (kotlin.jvm.functions.Function1<DurationEvent, kotlin.Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        DurationOption option = this.option;
        // Options are matched by type, so any instance of a subclass tracks that subclass's event.
        // An option of another type tracks nothing but still reaches the callback.
        if (option instanceof DurationOption.TimedDurationOption.TwoMinuteOption) {
            DurationEvents.TwoMinutes.track();
        } else if (option instanceof DurationOption.TimedDurationOption.FourHourOption) {
            DurationEvents.FourHours.track();
        } else if (option instanceof DurationOption.TimedDurationOption.EightHourOption) {
            DurationEvents.EightHours.track();
        } else if (option instanceof DurationOption.TimedDurationOption.TwelveHourOption) {
            DurationEvents.TwelveHours.track();
        } else if (option instanceof DurationOption.UntilSwitchedOffOption) {
            DurationEvents.UntilSwitchedOff.track();
        }
        // Example: FourHourOption sends TimedEvent(4 hours). UntilSwitchedOffOption, or any other
        // untimed option, sends IndefiniteEvent.
        boolean timed = option instanceof DurationOption.TimedDurationOption;
        kotlin.jvm.functions.Function1<DurationEvent, kotlin.Unit> callback = this.callback;
        if (timed) {
            callback.invoke(new DurationEvent.TimedEvent(((DurationOption.TimedDurationOption) option).duration));
        } else {
            callback.invoke(new DurationEvent.IndefiniteEvent());
        }
        return kotlin.Unit.INSTANCE;
    }
}
