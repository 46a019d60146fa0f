/*
 * Zero-argument callback passed with the plain null row shown outside the recommended section;
 * invoking it records the select-other contingent value analytics event and returns Unit.
 */
package velmeza;

import app.analytics2.ContingentValueEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TrackSelectOther extends Lambda implements Function0 {
    public static final TrackSelectOther instance = new TrackSelectOther();

    public TrackSelectOther() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ContingentValueEvent.SelectOther.track();
        return Unit.INSTANCE;
    }
}
