/*
 * Zero-argument callback passed with the recommended null row in the picker; invoking it records
 * the select-recommended contingent value analytics event and returns Unit.
 */
package velmeza;

import app.analytics2.ContingentValueEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TrackSelectRecommended extends Lambda implements Function0 {
    public static final TrackSelectRecommended instance = new TrackSelectRecommended();

    public TrackSelectRecommended() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ContingentValueEvent.SelectRecommended.track();
        return Unit.INSTANCE;
    }
}
