package app.tracking2;

import android.view.View;

import app.analytics.DurationEvents;

public final class DurationSelectionHandler extends zd.k_2 implements yd.l_2 {
    public final DurationOption option;
    public final yd.l_2<DurationEvent, od.q_2> callback;

    public DurationSelectionHandler(DurationOption durationOption, yd.l_2<? super DurationEvent, od.q_2> function1) {
        super(1);
        this.option = durationOption;
        this.callback = (yd.l_2<DurationEvent, od.q_2>) function1;
    }

    /**
     * Tracks the chosen option, then reports it. Timed options give a TimedEvent with their
     * duration, and anything else gives an IndefiniteEvent.
     */
    @Override
    public final Object j(Object obj) {
        // The clicked view is not used.
        View view = (View) obj;
        DurationOption option = this.option;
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
        // A timed option of another subclass is not tracked, but it still reports its duration.
        boolean timed = option instanceof DurationOption.TimedDurationOption;
        yd.l_2<DurationEvent, od.q_2> callback = this.callback;
        if (timed) {
            callback.j(new DurationEvent.TimedEvent(((DurationOption.TimedDurationOption) option).duration));
        } else {
            callback.j(new DurationEvent.IndefiniteEvent());
        }
        return od.q_2.a;
    }
}
