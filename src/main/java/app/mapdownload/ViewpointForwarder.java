/*
 * Viewpoint listener shared by two view models, with kind deciding how each event is used. For the
 * download view model, it reads the map view's visible extent and either passes it to
 * updateMaximumDownloadableArea or, while the tile count estimator is not yet initialised, stores
 * it in pendingExtent. For the edit view model, it passes the current center-and-scale viewpoint
 * to viewpointLiveData and then calls updateGraphics.
 */
package app.mapdownload;

import app.editing.EditFeatureViewModel;
import app.tilecount.TileCountEstimator;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

import kotlin.jvm.internal.Intrinsics;

public final class ViewpointForwarder implements ViewpointChangedListener {
    public final int kind;
    /**
     * Each branch casts this to a concrete view model, so the kind must match the owner's type or
     * the cast throws ClassCastException.
     */
    public final androidx.lifecycle.AndroidViewModel owner;

    public ViewpointForwarder(androidx.lifecycle.AndroidViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void viewpointChanged(ViewpointChangedEvent event) {
        int kind = this.kind;
        androidx.lifecycle.AndroidViewModel owner = this.owner;
        switch (kind) {
            case 0:
                {
                    DownloadMapAreaViewModel viewModel = (DownloadMapAreaViewModel) owner;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    MapView view = viewModel.getMapView();
                    Geometry visibleArea;
                    Envelope extent;
                    // A missing map view or a missing visible area leaves extent null, and the
                    // event is then ignored.
                    if (view != null && (visibleArea = view.getVisibleArea()) != null) {
                        extent = visibleArea.getExtent();
                    } else {
                        extent = null;
                    }
                    if (extent != null) {
                        TileCountEstimator offlineTileCache = viewModel.offlineTileCache;
                        // Only an estimator that exists and is not yet initialised defers the
                        // extent. With no estimator, or with one that is ready, the area is
                        // updated at once. pendingExtent holds just the latest extent, overwriting
                        // any earlier one.
                        if ((offlineTileCache != null && !offlineTileCache.initialized ? 1 : 0) != 0) {
                            viewModel.pendingExtent = extent;
                        } else {
                            viewModel.updateMaximumDownloadableArea(extent);
                        }
                    }
                    return;
                }
            default:
                {
                    EditFeatureViewModel editViewModel = (EditFeatureViewModel) owner;
                    Intrinsics.checkNotNullParameter(editViewModel, "this$0");
                    // Exceptions from reading the viewpoint or updating graphics are caught and
                    // dropped, so the listener never throws from this branch.
                    try {
                        Viewpoint currentViewpoint = event.getSource()
                                .getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
                        if (currentViewpoint != null) {
                            editViewModel.viewpointLiveData.k(currentViewpoint);
                            editViewModel.updateGraphics();
                        }
                    } catch (Exception exception) {}
                    return;
                }
        }
    }
}
