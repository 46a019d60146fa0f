/*
 * Acts on the user's choice about a manually placed point while editing a feature. It holds the
 * view model, two shared references to the picked map point and its GNSS metadata, the
 * attributes-only flag and the initial attributes. One mode passes these to processUpdatingPoint
 * and another recenters the map's location display. DismissHandler and ManualLocationTypeHandler
 * feed it their results.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ManualLocationResultHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;
    /**
     * The ObjectRef holders let the creator fill in or change the point after construction,
     * because invoke reads element at call time.
     */
    public final Ref.ObjectRef<Point> mapPoint;
    public final Ref.ObjectRef<GNSSMetadata> gnssMetadata;
    public final boolean attributesOnly;
    public final Map<String, Object> initialAttributes;

    public ManualLocationResultHandler(EditFeatureViewModel viewModel, Ref.ObjectRef<Point> mapPoint, Ref.ObjectRef<GNSSMetadata> gnssMetadata, boolean z, Map<String, ? extends Object> map) {
        super(1);
        this.viewModel = viewModel;
        this.mapPoint = mapPoint;
        this.gnssMetadata = gnssMetadata;
        this.attributesOnly = z;
        this.initialAttributes = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke(Object obj) {
        PointSelectionMode pointSelectionMode = (PointSelectionMode) obj;
        Intrinsics.checkNotNullParameter(pointSelectionMode, "manualLocationResult");
        int ordinal = pointSelectionMode.ordinal();
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // Ordinal 1 hands the stored values to processUpdatingPoint and ordinal 2 recenters the
        // display; any other ordinal leaves everything as it is.
        if (ordinal == 1) {
            editFeatureViewModel.processUpdatingPoint(this.mapPoint.element, this.gnssMetadata.element, this.attributesOnly, this.initialAttributes);
        } else if (ordinal == 2) {
            LocationDisplay locationDisplay = null;
            MapView mapView = editFeatureViewModel.getMainViewModel().getMapView();
            // With no map view, or a map view without a location display, the recenter step is
            // skipped.
            if (mapView != null) {
                locationDisplay = mapView.getLocationDisplay();
            }
            if (locationDisplay != null) {
                locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            }
        }
        return Unit.INSTANCE;
    }

}
