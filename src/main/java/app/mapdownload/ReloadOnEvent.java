/*
 * Reacts to each Unit event by calling the fragment's showLocationPermissionDenied; the event
 * value itself carries no data and is only checked for null.
 */
package app.mapdownload;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadOnEvent extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final DownloadMapAreaFragment fragment;

    public ReloadOnEvent(DownloadMapAreaFragment $receiver) {
        super(1);
        this.fragment = $receiver;
    }

    @Override
    public final Unit invoke(Unit it) {
        // Rejects a null event before touching the fragment.
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.showLocationPermissionDenied();
        return Unit.INSTANCE;
    }
}
