/*
 * Feeds a MediatorLiveData with display text for the feature being edited, in one of two modes
 * fixed by the constructor used. Mode 0 reacts to geometry changes. It cancels any earlier
 * measurement job, then shows formatted coordinates, a geodesic length or a geodesic area, or else
 * a no-location message or text computed in a coroutine when there is no geometry. Mode 1
 * recomputes the save button title whenever a Boolean source changes. Each update replaces the
 * mediator's value.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.beta.R;

import solvadex.PointValidator;
import app.map.UnitFormatter;
import app.settings2.AppSettings2;
import popupui.PopupHistory;

public final class MeasurementTextObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;
    public final EditFeatureViewModel viewModel;
    public final Application application;
    /**
     * Mode 0 selects the geometry measurement text and any other value selects the save button
     * title. Only the constructor sets it.
     */
    public final int mode;

    /**
     * Putting the mediator first selects mode 1, the save button title.
     */
    public MeasurementTextObserver(androidx.lifecycle.MediatorLiveData mediator, EditFeatureViewModel editFeatureViewModel, Application application) {
        this.mode = 1;
        this.mediator = mediator;
        this.viewModel = editFeatureViewModel;
        this.application = application;
    }

    /**
     * Putting the view model first selects mode 0, the geometry measurement text.
     */
    public MeasurementTextObserver(EditFeatureViewModel editFeatureViewModel, androidx.lifecycle.MediatorLiveData mediator, Application application) {
        this.mode = 0;
        this.viewModel = editFeatureViewModel;
        this.mediator = mediator;
        this.application = application;
    }

    @Override
    public final void onChanged(Object obj) {
        String formatPoint;
        switch (this.mode) {
            case 0:
                Geometry geometry = (Geometry) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mediator, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.application, "$application");
                EditFeatureViewModel editFeatureViewModel = this.viewModel;
                // The earlier job is cancelled first so it cannot write stale text after this
                // newer geometry change.
                kotlinx.coroutines.Job job = editFeatureViewModel.measurementJob;
                if (job != null) {
                    job.cancel(null);
                }
                // The observed value is not used; the view model's current geometry is read
                // instead.
                LiveData geometryData = editFeatureViewModel.geometry;
                Object value = geometryData.getValue();
                GeometryType geometryType = editFeatureViewModel.geometryType;
                if (value == null) {
                    if (geometryType == GeometryType.POINT) {
                        this.mediator.setValue(this.application.getString(R.string.no_location));
                    } else {
                        ArcGISFeature arcGISFeature = editFeatureViewModel.editor.feature;
                        FeatureTable featureTable;
                        boolean z = false;
                        // Only a feature whose table stores no geometry takes the coroutine path.
                        // A feature on a geometry-capable table that has no shape yet shows no
                        // text.
                        if (arcGISFeature != null && (featureTable = arcGISFeature.getFeatureTable()) != null && !featureTable.hasGeometry()) {
                            z = true;
                        }
                        if (z) {
                            PopupHistory popupHistory = editFeatureViewModel.popupHistory;
                            if (popupHistory != null) {
                                // The job runs in the view model scope and is stored in
                                // measurementJob so the next change can cancel it. Without a popup
                                // history nothing is launched, and the previous text stays as it
                                // was.
                                editFeatureViewModel.measurementJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editFeatureViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationTextCoroutine(editFeatureViewModel, popupHistory, this.application, this.mediator, null));
                            }
                        } else {
                            this.mediator.setValue(null);
                        }
                    }
                } else {
                    // Branches on the geometry type's ordinal: 0 formats a point, 2 a geodesic
                    // length and 3 a geodesic area. Any other ordinal gives null text.
                    int ordinal = geometryType.ordinal();
                    AppSettings2 appSettings2 = editFeatureViewModel.appSettings;
                    Application application = this.application;
                    if (ordinal == 0) {
                        Object current = geometryData.getValue();
                        // A value that is not a Point is treated like a missing point and shows
                        // the no-location text.
                        Point point = current instanceof Point ? (Point) current : null;
                        formatPoint = null;
                        if (point != null) {
                            MapView mapView = editFeatureViewModel.mainViewModel.getMapView();
                            // The map view is required to choose the coordinate format. If it is
                            // missing, this throws IllegalArgumentException instead of showing
                            // fallback text.
                            if (mapView == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            SpatialReference spatialReference = mapView.getSpatialReference();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spatialReference, "requireNotNull(mainViewM\u2026mapView).spatialReference");
                            // Coordinates are formatted in the map's spatial reference, using the
                            // coordinate format chosen from the app settings.
                            formatPoint = PointValidator.formatPoint(point, application, UnitFormatter.createCoordinateFormat(spatialReference, appSettings2), null);
                        }
                        if (formatPoint == null) {
                            formatPoint = application.getString(R.string.no_location);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatPoint, "application.getString(R.string.no_location)");
                        }
                    } else if (ordinal == 2) {
                        // Length is measured geodesically in meters and then converted for display
                        // by UnitFormatter. For example, a 1500 m line passes 1500.0 to
                        // formatLength. A zero length gives null, so no text is shown.
                        double lengthGeodetic = GeometryEngine.lengthGeodetic((Geometry) geometryData.getValue(), new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
                        if (lengthGeodetic == 0.0d) {
                            formatPoint = null;
                        } else {
                            formatPoint = application.getString(R.string.length_text, UnitFormatter.formatLength(lengthGeodetic, appSettings2, application));
                        }
                    } else {
                        if (ordinal != 3) {
                            formatPoint = null;
                        } else {
                            // Area is measured the same way in square meters. A zero area, for
                            // example from fewer than three distinct vertices, gives null text.
                            double areaGeodetic = GeometryEngine.areaGeodetic((Geometry) geometryData.getValue(), new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);
                            if (areaGeodetic == 0.0d) {
                                formatPoint = null;
                            } else {
                                formatPoint = application.getString(R.string.area_text, UnitFormatter.formatArea(areaGeodetic, appSettings2, application));
                            }
                        }
                    }
                    this.mediator.setValue(formatPoint);
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mediator, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.application, "$application");
                // The Boolean is ignored; the title is recomputed from the view model on every
                // change.
                this.mediator.setValue(EditFeatureViewModel.getSaveButtonTitle(this.viewModel, this.application));
                return;
        }
    }
}
