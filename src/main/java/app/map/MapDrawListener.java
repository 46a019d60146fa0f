/*
 * Draw-status listener that keeps a MapView's content description in step with drawing.
 * MapViewDelegate attaches one to each new view right after setting the loading text. The
 * description therefore starts at loading and is replaced on every draw-status change.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class MapDrawListener implements DrawStatusChangedListener {
    public final MapView f$0;
    public final MapViewModel f$1;

    public MapDrawListener(MapView mapView, MapViewModel mapViewModel) {
        this.f$0 = mapView;
        this.f$1 = mapViewModel;
    }

    @Override
    public final void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent) {
        int i;
        MapView mapView = this.f$0;
        Intrinsics.checkNotNullParameter(mapView, "$mapView");
        MapViewModel mapViewModel = this.f$1;
        Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
        // Every status other than COMPLETED, including the start of a later redraw, sets the text
        // back to drawing.
        if (drawStatusChangedEvent.getDrawStatus() == DrawStatus.COMPLETED) {
            i = R.string.map_status_drawing_complete;
        } else {
            i = R.string.map_status_drawing;
        }
        mapView.setContentDescription(mapViewModel.getApplication().getString(i));
    }
}
