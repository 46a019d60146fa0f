/*
 * Zero-argument callback passed to createItem for each recently used value row; invoking it
 * records the select-recent contingent value analytics event and returns Unit.
 */
package velmeza;

import app.analytics2.ContingentValueEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TrackSelectRecent extends Lambda implements Function0 {
    public static final TrackSelectRecent instance = new TrackSelectRecent();

    public TrackSelectRecent() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ContingentValueEvent.SelectRecent.track();
        return Unit.INSTANCE;
    }
}
