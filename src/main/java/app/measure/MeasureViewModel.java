package app.measure;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import solvadex.AreaFormat;
import solvadex.AreaUnits;
import solvadex.DistanceFormat;
import solvadex.LinearUnits;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.ImmutablePartCollection;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.EditHistory;
import app.dialog.host.Event;

import app.geo.GeoUtils;

import app.map.MapUtils;
import app.map.MapViewModel;

import app.settings2.AppSettings2;

import app.settings.units.AreaUnit2;
import app.settings.units.DistanceUnit;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import kotlin.collections.EmptyList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the measure tool's state: the measured path in measurement, five lazily built graphics
 * placed on the map view model's shared overlay, and LiveData texts for length, area and title.
 * Each change to measurement reaches updateGraphics through the collector started in the
 * constructor. updateGraphics redraws the graphics around the snapped map centre and then
 * recomputes the texts. The z-indexes are 0 for the polygon, 1 for the preview and dotted lines, 2
 * for the snap circle and 3 for the vertices, so vertices draw on top.
 */
public final class MeasureViewModel extends AndroidViewModel {
    /**
     * Shown for length and area whenever there is nothing to measure, and the starting value of
     * both.
     */
    public final String placeholder = "--";
    public final MutableLiveData<String> mutableLength = new MutableLiveData<>(placeholder);
    /**
     * Same object as mutableLength, so observers of length see every setValue on it; area, title
     * and dismissEvent alias their mutable fields the same way.
     */
    public final MutableLiveData<String> length = mutableLength;
    public final MutableLiveData<String> mutableArea = new MutableLiveData<>(placeholder);
    public final MutableLiveData<String> area = mutableArea;
    public final MutableLiveData<String> mutableTitle;
    public final MutableLiveData<String> title;
    public final MutableLiveData<Event<Unit>> mutableEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> dismissEvent = mutableEvent;
    /**
     * Undo and redo stack; addPoint pushes each AddPointEdit through it rather than changing
     * measurement directly.
     */
    public final EditHistory editHistory = new EditHistory();
    public final MapViewModel mapViewModel;
    // The first emission of the measurement does not redraw the graphics.
    public boolean skipNextUpdate = true;
    /**
     * The measured path, null before the first point; updateGraphics and snapPoint read only its
     * first part.
     */
    public final MutableLiveData<Polyline> measurement = new MutableLiveData<>(null);
    /**
     * Supplies the distance unit, the area unit and the unit system used by the Automatic choices.
     */
    public final AppSettings2 settings;

    /**
     * Rebuilds the graphics from measurement and the snapped map centre, then writes length, area
     * and title. There are three geometry cases. With no path, everything is cleared. A path whose
     * first part already closes as a ring is shown as a filled polygon. An open path gets a dotted
     * segment to the centre and, when that segment would close the ring, a polygon preview.
     */
    public final void updateGraphics() {
        ((Graphic) this.previewGraphic.getValue()).setGeometry(this.measurement.getValue());
        Polyline measurePolyline = this.measurement.getValue();
        // With a null measurement, the preview above also received null, so every graphic ends up
        // empty.
        if (measurePolyline == null) {
            ((Graphic) this.vertexGraphic.getValue()).setGeometry(null);
            this.getDottedGraphic().setGeometry(null);
            this.getPolygonGraphic().setGeometry(null);
            ((Graphic) this.lineGraphic.getValue()).setGeometry(null);
        } else if (GeoUtils.isRingClosed(measurePolyline)) {
            ((Graphic) this.vertexGraphic.getValue()).setGeometry(new Multipoint(CollectionsKt.first(measurePolyline.getParts()).getPoints()));
            // The polygon uses the same points as the closed first part, so its fill matches the
            // drawn ring; no dotted segment or snap circle is shown because nothing is left to
            // close.
            this.getPolygonGraphic().setGeometry(new Polygon(new PointCollection(CollectionsKt.first(measurePolyline.getParts()).getPoints())));
            this.getDottedGraphic().setGeometry(null);
            ((Graphic) this.lineGraphic.getValue()).setGeometry(null);
        } else {
            ((Graphic) this.vertexGraphic.getValue()).setGeometry(new Multipoint(CollectionsKt.first(measurePolyline.getParts()).getPoints()));

            // The candidate next vertex. When there is no map view or centre, this returns before
            // the length, area and title updates below, so those keep their previous values.
            Point locationPoint = this.snapPoint();
            if (locationPoint == null) {
                return;
            }
            // Dotted segment from the last vertex of the first part to the candidate point,
            // previewing the next edge; its length is added to the displayed length further down.
            this.getDottedGraphic().setGeometry(new Polyline(new PointCollection((Iterable) CollectionsKt.listOf(new Point[]{CollectionsKt.last(CollectionsKt.first(measurePolyline.getParts()).getPoints()), locationPoint}))));
            // Trial copy of the path with the candidate appended, used only to test whether adding
            // it would close the ring; measurement itself is not changed.
            PolylineBuilder polylineCopy = new PolylineBuilder(measurePolyline);
            polylineCopy.addPoint(locationPoint);
            Polyline builtPolyline = polylineCopy.toGeometry();
            // The trial path is simplified before the closed test; a result that is not a Polyline
            // counts as open.
            Geometry polylineSimple = GeometryEngine.simplify(builtPolyline);

            Polyline ring = polylineSimple instanceof Polyline ? (Polyline) polylineSimple : null;
            boolean isClosed = ring != null ? GeoUtils.isRingClosed(ring) : false;
            // snapPoint can return the first vertex itself, so appending it repeats the start,
            // e.g. A-B-C plus A gives A-B-C-A. The preview polygon uses the unsimplified
            // builtPolyline points, and the snap circle is placed at the candidate.
            if (isClosed) {
                this.getPolygonGraphic().setGeometry(new Polygon(new PointCollection(CollectionsKt.first(builtPolyline.getParts()).getPoints())));
                ((Graphic) this.lineGraphic.getValue()).setGeometry(locationPoint);
            } else {
                this.getPolygonGraphic().setGeometry(null);
                ((Graphic) this.lineGraphic.getValue()).setGeometry(null);
            }
        }
        // Resources for the formatters and the title strings.
        Resources systemUnits = this.getApplication().getResources();
        Polyline measurePolyline2 = this.measurement.getValue();
        String parsedData;
        if (measurePolyline2 == null) {
            this.mutableLength.setValue(this.placeholder);
        } else {
            // Geodesic length in meters of the committed path, plus the pending dotted segment
            // when one is shown, so the text includes the edge to the map centre. For example, a
            // 120 m path plus a 30 m dotted segment is formatted as 150 m in the chosen unit.
            double lengthGeodetic = GeometryEngine.lengthGeodetic(measurePolyline2, LinearUnits.getMeters(), GeodeticCurveType.GEODESIC);
            Geometry dottedGraphicGeometry = this.getDottedGraphic().getGeometry();
            if (dottedGraphicGeometry != null) {
                lengthGeodetic += GeometryEngine.lengthGeodetic(dottedGraphicGeometry, LinearUnits.getMeters(), GeodeticCurveType.GEODESIC);
            }
            // An exact zero shows the placeholder instead of a formatted zero.
            boolean isEmpty = lengthGeodetic == 0.0d;
            if (isEmpty) {
                parsedData = this.placeholder;
            } else {
                DistanceUnit lengthUnit = this.settings.getDistanceUnit();

                // Each fixed unit converts the meter value before formatting, e.g. 1500 m becomes
                // 1.5 for Kilometers. Automatic passes meters with the current unit system and
                // leaves the unit choice to formatDistanceForSystem. Any constant not listed
                // throws.
                switch (lengthUnit) {
                    case Meters:
                        parsedData = DistanceFormat.formatDistance(LinearUnits.getMeters(), systemUnits, lengthGeodetic);
                        break;
                    case Kilometers:
                        parsedData = DistanceFormat.formatDistance(LinearUnits.getKilometers(), systemUnits, LinearUnits.getKilometers().fromMeters(lengthGeodetic));
                        break;
                    case Feet:
                        parsedData = DistanceFormat.formatDistance(LinearUnits.getFeet(), systemUnits, LinearUnits.getFeet().fromMeters(lengthGeodetic));
                        break;
                    case Miles:
                        parsedData = DistanceFormat.formatDistance(LinearUnits.getMiles(), systemUnits, LinearUnits.getMiles().fromMeters(lengthGeodetic));
                        break;
                    case Yards:
                        parsedData = DistanceFormat.formatDistance(LinearUnits.getYards(), systemUnits, LinearUnits.getYards().fromMeters(lengthGeodetic));
                        break;
                    case Automatic:
                        parsedData = DistanceFormat.formatDistanceForSystem(LinearUnits.getMeters(), systemUnits, lengthGeodetic, this.settings.unitSystemValueFlow.getValue());
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }

            this.mutableLength.setValue(parsedData);
        }

        // Area stays at the placeholder unless a polygon is shown, whether it is the closed path
        // or the closing preview.
        String areaTextForUnit = this.placeholder;
        if (this.getPolygonGraphic().getGeometry() != null) {
            // Geodesic area in square meters of the polygon graphic, converted per area unit as
            // the length is, e.g. 25000 square meters becomes 2.5 for Hectares.
            double areaGeodetic = GeometryEngine.areaGeodetic(this.getPolygonGraphic().getGeometry(), AreaUnits.getSquareMeters(), GeodeticCurveType.GEODESIC);

            AreaUnit2 areaUnit = this.settings.getAreaUnit();

            switch (areaUnit) {
                case Meters:
                    areaTextForUnit = AreaFormat.formatArea(AreaUnits.getSquareMeters(), systemUnits, areaGeodetic);
                    break;
                case Kilometers:
                    areaTextForUnit = AreaFormat.formatArea(AreaUnits.getSquareKilometers(), systemUnits, AreaUnits.getSquareKilometers().fromSquareMeters(areaGeodetic));
                    break;
                case Feet:
                    areaTextForUnit = AreaFormat.formatArea(AreaUnits.getSquareFeet(), systemUnits, AreaUnits.getSquareFeet().fromSquareMeters(areaGeodetic));
                    break;
                case Miles:
                    areaTextForUnit = AreaFormat.formatArea(AreaUnits.getSquareMiles(), systemUnits, AreaUnits.getSquareMiles().fromSquareMeters(areaGeodetic));
                    break;
                case Yards:
                    areaTextForUnit = AreaFormat.formatArea(AreaUnits.squareYards.getValue(), systemUnits, AreaUnits.squareYards.getValue().fromSquareMeters(areaGeodetic));
                    break;
                case Hectares:
                    areaTextForUnit = AreaFormat.formatArea(AreaUnits.hectares.getValue(), systemUnits, AreaUnits.hectares.getValue().fromSquareMeters(areaGeodetic));
                    break;
                case Acres:
                    areaTextForUnit = AreaFormat.formatArea(AreaUnits.acres.getValue(), systemUnits, AreaUnits.acres.getValue().fromSquareMeters(areaGeodetic));
                    break;
                case Automatic:
                    areaTextForUnit = AreaFormat.formatAreaForSystem(AreaUnits.getSquareMeters(), systemUnits, areaGeodetic, this.settings.unitSystemValueFlow.getValue());
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        this.mutableArea.setValue(areaTextForUnit);
        int textId;
        // The close-shape title appears only when both a polygon and a dotted segment exist, which
        // happens only for an open path whose candidate would close the ring. A closed path has no
        // dotted segment and shows the add-point title.
        if (this.getPolygonGraphic().getGeometry() == null || this.getDottedGraphic().getGeometry() == null) {
            textId = R.string.measure_add_point_title;
        } else {
            textId = R.string.measure_close_shape_title;
        }
        this.mutableTitle.setValue(systemUnits.getString(textId));
    }

    /**
     * Built on the first getValue; each lazy then returns the same Graphic instance, which lets
     * onCleared remove exactly the objects the constructor added.
     */
    public final Lazy polygonGraphic = kotlin.LazyKt.lazy(new AreaGraphicProvider());

    // Snap distance in dp.
    public final float snapDistance = 12.5f;

    /**
     * Snap circle, given a geometry only at a candidate point that would close the ring.
     */
    public final Lazy lineGraphic = kotlin.LazyKt.lazy(new LineGraphicProvider());

    public final Lazy dottedGraphic = kotlin.LazyKt.lazy(new DottedGraphicProvider());

    public final Lazy vertexGraphic = kotlin.LazyKt.lazy(new VertexGraphicProvider());

    /**
     * Publishes title and text pairs wrapped in Event; copyEvent aliases it for observers.
     */
    public final MutableLiveData<Event<MeasureViewModel.TitledText>> mutableCopyData = new MutableLiveData<>();

    public final MutableLiveData<Event<MeasureViewModel.TitledText>> copyEvent = mutableCopyData;

    public MeasureViewModel(Application app, MapViewModel mapViewModel) {
        super(app);
        this.mapViewModel = mapViewModel;
        // Settings come from the map view model, so the tool follows the same unit choices as the
        // map.
        this.settings = mapViewModel.getSettingsRepository();
        this.mutableTitle = new MutableLiveData<>(app.getString(R.string.measure_add_point_title));
        this.title = mutableTitle;
        // Collects measurement in the view model scope, so collection ends when the view model is
        // cleared; each emission runs a MeasurementCollector.
        MapUtils.launchLiveDataCollection(measurement, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new MeasurementCollector(null));
        // Puts all five graphics on the shared overlay; calling measureGraphics here forces every
        // lazy graphic to be built.
        mapViewModel.graphicsOverlay.getGraphics().addAll(measureGraphics());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the same five instances added in the constructor, since the lazies hand back the
        // same objects.
        mapViewModel.graphicsOverlay.getGraphics().removeAll(measureGraphics());
    }

    /** The measure's own graphics on the map's overlay: added when the tool opens, removed when it is cleared. */
    private Collection measureGraphics() {
        return (Collection) CollectionsKt.listOf(new Graphic[]{this.getPolygonGraphic(), (Graphic) this.lineGraphic.getValue(), (Graphic) this.previewGraphic.getValue(), this.getDottedGraphic(), (Graphic) this.vertexGraphic.getValue()});
    }

    public final Graphic getPolygonGraphic() {
        return (Graphic) this.polygonGraphic.getValue();
    }

    /** Adds the point under the map's centre (snapped to a vertex near it) to the measurement, as one undoable edit. */
    public final void addPoint() {
        // A null point, when there is no map view or centre, adds nothing and records no edit.
        Point point = snapPoint();
        if (point != null) {
            editHistory.perform(new AddPointEdit(this, point));
        }
    }

    /**
     * Returns the center of the map view, snapped to a vertex of the measurement
     * when it lies within {@link #snapDistance} dp of it on screen.
     */
    public final Point snapPoint() {
        // Without a map view there is no centre to use.
        MapView mapView = this.mapViewModel.getMapView2();
        if (mapView == null) {
            return null;
        }
        Point locationPoint;
        try {
            // The target geometry of a center-and-scale viewpoint is its centre point; any
            // exception or non-point target is treated as no position.
            Viewpoint currentViewPoint = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
            Geometry geometry;
            if (currentViewPoint != null) {
                geometry = currentViewPoint.getTargetGeometry();
            } else {
                geometry = null;
            }
            locationPoint = geometry instanceof Point ? (Point) geometry : null;
        } catch (Exception e) {
            return null;
        }
        if (locationPoint == null) {
            return null;
        }
        // With no path there is nothing to snap to.
        Multipart measurePolyline = this.measurement.getValue();
        if (measurePolyline == null) {
            return locationPoint;
        }
        ImmutablePartCollection parts = measurePolyline.getParts();
        // Only the first vertex of the first part is a snap target, and only once that part holds
        // at least three points, so snapping can only close a ring of three or more vertices.
        if (CollectionsKt.count(CollectionsKt.first(parts).getPoints()) > 2) {
            ImmutablePartCollection parts1 = measurePolyline.getParts();
            Point snapTarget = CollectionsKt.first(CollectionsKt.first(parts1).getPoints());
            android.graphics.Point snapTargetScreen = mapView.locationToScreen(snapTarget);
            android.graphics.Point locationScreen = mapView.locationToScreen(locationPoint);
            // Screen distance in pixels between the first vertex and the centre, which is then
            // divided by display density to get dp. For example, 30 px at density 3.0 is 10 dp,
            // under 12.5, so the first vertex is returned; 45 px is 15 dp, so the raw centre is
            // kept.
            double screenLineLoc = Math.pow(snapTargetScreen.y - locationScreen.y, 2.0d) + Math.pow(snapTargetScreen.x - locationScreen.x, 2.0d);
            int screenDistance = kotlin.math.MathKt.roundToInt(Math.sqrt(screenLineLoc));
            if ((screenDistance == 0 ? 0.0f : screenDistance / Resources.getSystem().getDisplayMetrics().density) < this.snapDistance) {
                return snapTarget;
            }
        }
        return locationPoint;
    }

    public final Graphic getDottedGraphic() {
        return (Graphic) this.dottedGraphic.getValue();
    }

    public final Lazy previewGraphic = kotlin.LazyKt.lazy(new PreviewGraphicProvider());

    /**
     * A title and text pair published through copyEvent.
     */
    public static final class TitledText {
        public final String title;

        public final String data;

        public TitledText(String title, String data) {
            this.title = title;
            this.data = data;
        }

        /**
         * Two pairs are equal when title and data both match, compared with null-tolerant
         * areEqual.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MeasureViewModel.TitledText)) return false;
            MeasureViewModel.TitledText object1 = (MeasureViewModel.TitledText) object;
            if (!Intrinsics.areEqual(this.title, object1.title)) return false;
            if (!Intrinsics.areEqual(this.data, object1.data)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two hashes as 31 times the title hash plus the data hash.
            int arrH = this.title.hashCode();
            return this.data.hashCode() + arrH * 31;
        }

        @Override
        public final String toString() {
            return "CopyData(title=" + this.title + ", data=" + this.data + ")";
        }
    }

    /**
     * Coroutine body run for each emission of measurement. It ignores the emitted value, because
     * updateGraphics rereads measurement.getValue() itself.
     */
    final class MeasurementCollector extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        MeasurementCollector(kotlin.coroutines.Continuation<? super MeasurementCollector> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((MeasurementCollector) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            // Returns a fresh instance on each call, so no state carries between emissions; the
            // only shared state is skipNextUpdate on the outer view model.
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MeasurementCollector((kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            // Only the first emission is dropped; after that the flag stays false.
            if (MeasureViewModel.this.skipNextUpdate) {
                MeasureViewModel.this.skipNextUpdate = false;
                return Unit.INSTANCE;
            }
            MeasureViewModel.this.updateGraphics();
            return Unit.INSTANCE;
        }
    }

    final class AreaGraphicProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        AreaGraphicProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Resources systemUnits = MeasureViewModel.this.getApplication().getResources();
            // Base colour at alpha 102 of 255, about 40 percent opaque, so the map shows through
            // the filled area.
            int color = ColorUtils.setAlphaComponent(ResourcesCompat.getColor(systemUnits, R.color.measure_base_color, null), 102);
            SimpleFillSymbol symbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, color, null);
            Graphic graphic = new Graphic(new Polygon(new PointCollection(EmptyList.INSTANCE)), symbol);
            // Lowest z-index, below the lines and vertex markers.
            graphic.setZIndex(0);
            return graphic;
        }
    }

    final class LineGraphicProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        LineGraphicProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // -1 is opaque white as an ARGB int; alpha 153 of 255 makes it 60 percent opaque.
            int color = ColorUtils.setAlphaComponent(-1, 153);
            // The diameter is twice snapDistance, so the circle outlines the snap radius around
            // the point it marks.
            SimpleMarkerSymbol symbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, color, MeasureViewModel.this.snapDistance * 2);
            Graphic graphic = new Graphic(new Polyline(new PointCollection(EmptyList.INSTANCE)), symbol);
            graphic.setZIndex(2);
            return graphic;
        }
    }

    final class PreviewGraphicProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        PreviewGraphicProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Resources systemUnits = MeasureViewModel.this.getApplication().getResources();
            int color = ResourcesCompat.getColor(systemUnits, R.color.measure_base_color, null);
            // Solid line in the base colour for the committed path, which updateGraphics sets as
            // this graphic's geometry.
            SimpleLineSymbol symbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color, 2.5F);
            Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), symbol);
            graphic.setZIndex(1);
            return graphic;
        }
    }

    final class DottedGraphicProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        DottedGraphicProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Resources systemUnits = MeasureViewModel.this.getApplication().getResources();
            int color = ResourcesCompat.getColor(systemUnits, R.color.measure_base_color, null);
            // Dotted and wider than the preview line, marking the edge to the map centre that has
            // not been added yet.
            SimpleLineSymbol symbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DOT, color, 4.0F);
            Graphic graphic = new Graphic(new Polyline(new PointCollection(EmptyList.INSTANCE)), symbol);
            graphic.setZIndex(1);
            return graphic;
        }
    }

    final class VertexGraphicProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        VertexGraphicProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Resources resources = MeasureViewModel.this.getApplication().getResources();
            int color = ResourcesCompat.getColor(resources, R.color.measure_base_color, null);
            // White circles with an outline in the base colour mark each vertex, on the top
            // z-index so that lines never cover them.
            SimpleMarkerSymbol symbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, -1, 10.0F);
            symbol.setOutline(new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color, 1.5F));
            Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), symbol);
            graphic.setZIndex(3);
            return graphic;
        }
    }
}
