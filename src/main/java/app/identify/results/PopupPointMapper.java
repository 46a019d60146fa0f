/*
 * A one-argument function object that formats a point as text relative to the owning list view
 * model's identify location, using the map's spatial reference and the user's settings;
 * SectionsObserver installs it as a favorite item's point formatter.
 */
package app.identify.results;

import android.content.Context;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.MapView;

import app.map.AppUtilKt;
import app.map.UnitFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupPointMapper extends Lambda implements Function1 {
    public final IdentifyResultListViewModel viewModel;

    public PopupPointMapper(IdentifyResultListViewModel identifyResultListViewModel) {
        super(1);
        this.viewModel = identifyResultListViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Point argument fails the cast, and a null one fails the null check.
        Point point = (Point) value;
        Intrinsics.checkNotNullParameter(point, "point");
        Point location = this.viewModel.location;
        MapView mapView = this.viewModel.mapHost.getMapView();
        // Stays null when the main view model has no map view.
        SpatialReference spatialReference = null;
        if (mapView != null) {
            spatialReference = mapView.getSpatialReference();
        }
        Context applicationContext = AppUtilKt.applicationContext(this.viewModel);
        return UnitFormatter.formatGeometryAtPoint(point, location, spatialReference, this.viewModel.userProfile, applicationContext);
    }
}
