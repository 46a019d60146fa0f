/*
 * Zero-argument callback passed to createItem for each recommended coded value row; invoking it
 * records the same select-recommended analytics event as TrackSelectRecommended and returns Unit.
 */
package velmeza;

import app.analytics2.ContingentValueEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TrackSelectRecommendedAlt extends Lambda implements Function0 {
    public static final TrackSelectRecommendedAlt instance = new TrackSelectRecommendedAlt();

    public TrackSelectRecommendedAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ContingentValueEvent.SelectRecommended.track();
        return Unit.INSTANCE;
    }
}
