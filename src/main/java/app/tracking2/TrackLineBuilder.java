/*
 * Collects track points into polylines and writes each finished segment as a feature of the lines
 * table. addTrackPoint appends points and sums the geodesic distance between them. Once that sum
 * passes maxSegmentLength, it calls flushSegment, which simplifies the line, stores it through
 * upsertFeature and resets the builder. The next segment then starts at the previous point, so
 * neighbouring segments meet. flushSegment clears all the per-segment fields together.
 */
package app.tracking2;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;

import java.util.Map;

import app.util.AppUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrackLineBuilder {

    public final LinesTable linesTable;

    /**
     * Limit for accumulatedDistance, in the spatial reference's linear unit, or in meters when
     * that unit is not linear.
     */
    public final double maxSegmentLength;

    public PolylineBuilder polylineBuilder;

    public double accumulatedDistance;

    public Point lastPoint;

    /**
     * Activity and level of the most recently added point; flushSegment writes the segment with
     * these values.
     */
    public ActivityType activity;

    public String levelId;
    /**
     * Feature written for the current segment; while it is set, upsertFeature updates it instead
     * of adding a new one.
     */
    public ArcGISFeature feature;

    public TrackLineBuilder(LinesTable linesTable, SpatialReference spatialReference) {
        Intrinsics.checkNotNullParameter(linesTable, "linesTable");
        this.linesTable = linesTable;
        this.polylineBuilder = new PolylineBuilder(spatialReference);
        LinearUnit linearUnit = null;
        Unit unit = (spatialReference != null) ? spatialReference.getUnit() : null;
        // A spatial reference in feet gives a limit of about 3444.9. A geographic or missing
        // reference has no linear unit, so the limit stays 1050, which matches the meters that
        // addTrackPoint then measures in.
        if (unit instanceof LinearUnit) {
            linearUnit = (LinearUnit) unit;
        }
        // Segment length limit of 1050 m, expressed in the spatial reference's unit
        this.maxSegmentLength =
                (linearUnit != null) ? linearUnit.fromMeters(1050.0D) : 1050.0D;
    }

    public final void addTrackPoint(TrackPoint trackPoint, ActivityType activity) {
        Intrinsics.checkNotNullParameter(trackPoint, "trackPoint");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Point point = trackPoint.getPoint();
        Point lastPoint = this.lastPoint;
        if (lastPoint != null) {
            // Distance is measured in the same unit as maxSegmentLength
            SpatialReference builderReference = this.polylineBuilder.getSpatialReference();
            Unit builderUnit = (builderReference != null) ? builderReference.getUnit() : null;
            LinearUnit unit = (builderUnit instanceof LinearUnit)
                    ? (LinearUnit) builderUnit : new LinearUnit(LinearUnitId.METERS);
            AngularUnit angularUnit = new AngularUnit(AngularUnitId.DEGREES);
            GeodeticCurveType curveType = GeodeticCurveType.GEODESIC;
            Number distance;
            // The distance stays null when either point lacks a spatial reference, when projection
            // fails or when the runtime throws, and a null distance adds nothing to the sum.
            if (point.getSpatialReference() != null && lastPoint.getSpatialReference() != null) {
                SpatialReference spatialReference = lastPoint.getSpatialReference();
                Intrinsics.checkNotNullExpressionValue(spatialReference, "point.spatialReference");
                Point projectedPoint = (Point) AppUtils.projectOrNull(point, spatialReference);
                if (projectedPoint != null) {
                    try {
                        distance = GeometryEngine.distanceGeodetic(projectedPoint, lastPoint, unit, angularUnit, curveType).getDistance();
                    } catch (ArcGISRuntimeException e) {
                        distance = null;
                    }
                } else {
                    distance = null;
                }
            } else {
                distance = null;
            }
            if (distance != null) {
                double distanceM = distance.doubleValue();
                this.accumulatedDistance += distanceM;
            }
            // With a limit of 1050, a sum of 1000 plus a step of 80 gives 1080, so the segment is
            // flushed and the new one begins with the previous point. The new sum restarts at 0
            // and does not count that 80.
            if (this.accumulatedDistance > this.maxSegmentLength) {
                this.flushSegment();
                // flushSegment nulls this.lastPoint, but the local copy is still held and is added
                // back here.
                this.polylineBuilder.addPoint(lastPoint);
            }
        }
        // Add current point to current segment
        this.polylineBuilder.addPoint(point);
        this.lastPoint = point;
        this.activity = activity;
        this.levelId = trackPoint.getLevelId();
    }

    public final void upsertFeature(Polyline polyline, ActivityType activity) {
        Feature existing = this.feature;
        LinesTable table = this.linesTable;
        if (existing == null) {
            Pair[] attributes = new Pair[1];
            Integer type = activity.ordinal();
            attributes[0] = new Pair("type", type);
            Map attributeMap = MapsKt.mutableMapOf(attributes);
            String levelId = this.levelId;
            if (levelId != null) {
                attributeMap.put("level_id", levelId);
            }
            Feature created = table.tracksTable.featureTable.createFeature(attributeMap, polyline);
            table.tracksTable.featureTable.addFeatureAsync(created);
            // The feature is kept only when it is an ArcGISFeature; otherwise the field stays
            // null.
            this.feature = created instanceof ArcGISFeature ? (ArcGISFeature) created : null;
        } else {
            existing.setGeometry(polyline);
            table.tracksTable.featureTable.updateFeatureAsync(existing);
        }
    }

    public final void flushSegment() {
        Polyline polyline;
        PolylineBuilder builder = this.polylineBuilder;
        Geometry geometry = builder.toGeometry();
        // An empty line or a missing activity writes nothing, yet the state below is still reset.
        if (!geometry.isEmpty()) {
            ActivityType activity = this.activity;
            if (activity != null) {

                try {
                    // A failed simplify or a result that is not a polyline also skips the write.
                    Geometry simplified = GeometryEngine.simplify(geometry);
                    polyline = simplified instanceof Polyline ? (Polyline) simplified : null;
                } catch (Exception err) {
                    polyline = null;
                }

                if (polyline != null) {
                    this.upsertFeature(polyline, activity);
                }
            }
        }

        this.activity = null;
        this.levelId = null;
        this.feature = null;
        this.lastPoint = null;
        this.accumulatedDistance = 0.0D;
        // The fresh builder keeps the same spatial reference, so the unit used for distances does
        // not change.
        this.polylineBuilder = new PolylineBuilder(this.polylineBuilder.getSpatialReference());
    }
}
