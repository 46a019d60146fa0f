/*
 * Receives auto-pan mode changes from a LocationDisplay and hands each event unchanged to the
 * MapFragment given at construction, which does all the handling.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.mapping.MapFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPanModeListener implements LocationDisplay.AutoPanModeChangedListener {
    public final MapFragment mapFragment;

    public AutoPanModeListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onAutoPanModeChanged(LocationDisplay.AutoPanModeChangedEvent it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");

        mapFragment.onAutoPanModeChanged(it);
    }
}
