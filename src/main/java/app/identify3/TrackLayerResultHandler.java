/*
 * Takes a track identify result and posts its graphic to the host's selectedGraphicState.
 * postValue works from any thread, and observers receive only the latest of several quick posts,
 * later on the main thread.
 */
package app.identify3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.tracks.TrackIdentifyResult;

public final class TrackLayerResultHandler extends Lambda implements Function1 {
    public final IdentifyViewModel host;

    public TrackLayerResultHandler(IdentifyViewModel host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object other) {
        TrackIdentifyResult trackLayerResult = (TrackIdentifyResult) other;
        host.selectedGraphicState.postValue(trackLayerResult.getGraphic());
        return Unit.INSTANCE;
    }

}
