/*
 * Zero-argument callback passed to createItem for each other-value row; invoking it records the
 * same select-other analytics event as TrackSelectOther and returns Unit.
 */
package velmeza;

import app.analytics2.ContingentValueEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TrackSelectOtherAlt extends Lambda implements Function0 {
    public static final TrackSelectOtherAlt instance = new TrackSelectOtherAlt();

    public TrackSelectOtherAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ContingentValueEvent.SelectOther.track();
        return Unit.INSTANCE;
    }
}
