/*
 * Options offered for a duration choice. Four timed options each expose a singleton with a fixed
 * Duration of two minutes, four hours, eight hours or twelve hours. UntilSwitchedOffOption has no
 * duration. TimedDurationOption holds the duration, so callers can read it by testing for that
 * base type instead of each subclass.
 */
package app.tracking2;

import java.time.Duration;

public abstract class DurationOption
{

    /**
     * Subclasses fix their Duration in the constructor. The constructors stay public, so new
     * instances can exist beside INSTANCE, and options are matched by type rather than by
     * identity.
     */
    public static abstract class TimedDurationOption extends DurationOption
    {
        public final Duration duration;
        public TimedDurationOption(Duration duration)
        {
            this.duration = duration;
        }

        public static final class TwoMinuteOption extends TimedDurationOption
        {
            public final static TwoMinuteOption INSTANCE = new TwoMinuteOption();
            public TwoMinuteOption()
            {
                super(Duration.ofMinutes(2));
            }
        }

        public static final class FourHourOption extends TimedDurationOption
        {
            public final static FourHourOption INSTANCE = new FourHourOption();
            public FourHourOption()
            {
                super(Duration.ofHours(4));
            }
        }
        public static final class EightHourOption extends TimedDurationOption
        {
            public final static EightHourOption INSTANCE = new EightHourOption();
            public EightHourOption()
            {
                super(Duration.ofHours(8));
            }
        }
        public static final class TwelveHourOption extends TimedDurationOption
        {
            public final static TwelveHourOption INSTANCE = new TwelveHourOption();
            public TwelveHourOption()
            {
                super(Duration.ofHours(12));
            }
        }
    }

    public static final class UntilSwitchedOffOption extends DurationOption
    {
        public final static UntilSwitchedOffOption INSTANCE = new UntilSwitchedOffOption();
    }
}
