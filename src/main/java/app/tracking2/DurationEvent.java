/*
 * Result type for a chosen duration: a TimedEvent carrying a Duration, an IndefiniteEvent, or a
 * NoneEvent with no data.
 */
package app.tracking2;

import java.time.Duration;

public abstract class DurationEvent
{
    public static final class TimedEvent extends DurationEvent
    {
        public final Duration duration;

        public TimedEvent(Duration duration)
        {
            super();
            this.duration = duration;
        }
    }

    public static final class IndefiniteEvent extends DurationEvent
    {
    }

    public static final class NoneEvent extends DurationEvent
    {
    }
}
