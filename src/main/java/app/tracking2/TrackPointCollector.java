/*
 * Receives each track point from a flow and compares it with the previous point kept in
 * LineManager.lastLine. It decides whether the line continues, splits or switches activity, and
 * hands the point to a TrackLineBuilder. The automotive flag of the last point lives in a shared
 * BooleanRef, so it persists across emissions. lastLine is updated last, after the previous
 * point's feature is closed.
 */
package app.tracking2;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Point;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowCollector;

public final class TrackPointCollector<T> implements FlowCollector {

    public final LineManager owner;

    public final LinearUnit unit;

    public final TrackLineBuilder lineBuilder;

    public final Ref.BooleanRef wasAutomotive;


    public TrackPointCollector(LineManager lineManager, LinearUnit linearUnit,
                               TrackLineBuilder lineBuilder, Ref.BooleanRef isAutomotive) {
        this.owner = lineManager;
        this.unit = linearUnit;
        this.lineBuilder = lineBuilder;
        this.wasAutomotive = isAutomotive;
    }


    @Override
    public final Object emit(Object value, Continuation continuation) {
        TrackPoint it = (TrackPoint) value;
        // Points without Point geometry are dropped and leave lastLine unchanged.
        if (!(it.feature.getGeometry() instanceof Point)) {
            return Unit.INSTANCE;
        }

        LineManager lineManager = this.owner;
        TrackPoint lastTp = lineManager.lastLine;
        // A new segment starts after a long jump in time and space, or when session, floor or level change
        boolean splitSegment;
        if (lastTp != null) {
            double distanceM = GeometryEngine.distanceBetween(lastTp.getPoint(), it.feature.getGeometry());
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(it.getTimestamp().getTimeInMillis() - lastTp.getTimestamp().getTimeInMillis());
            // distanceBetween returns geometry units, so the 50 m limit is converted into the same
            // unit. Points 90 s and 60 m apart split the line, while points 90 s and 30 m apart
            // continue it when session, floor and level match.
            double meterThreshold = this.unit.fromMeters(50.0D);
            if ((!(elapsedSeconds > 60.0) || !(distanceM > meterThreshold))
                    && Intrinsics.areEqual(lastTp.getSessionId(), it.getSessionId())) {
                Integer floor = lastTp.getFloor();
                if (Intrinsics.areEqual(floor, it.getFloor())
                        && Intrinsics.areEqual(lastTp.getLevelId(), it.getLevelId())) {
                    splitSegment = false;
                } else {
                    splitSegment = true;
                }
            } else {
                splitSegment = true;
            }
        } else {
            splitSegment = false;
        }

        boolean setAutomotive;
        if (it.getActivityType() == ActivityType.Automotive) {
            setAutomotive = true;
        } else {
            setAutomotive = false;
        }

        if (splitSegment) {
            lineBuilder.flushSegment();
        } else if (setAutomotive != wasAutomotive.element) {
            // On an automotive change, the point first closes the old segment under the old
            // activity and then starts the new one below, so both segments share it.
            lineBuilder.addTrackPoint(it, wasAutomotive.element ? ActivityType.Automotive :
                    ActivityType.Walking);
            lineBuilder.flushSegment();
        }

        boolean addPoint;
        // Stationary points are skipped unless the previous point was automotive. The flag still
        // holds the previous value here, so the first stationary point after driving is kept as
        // walking.
        if (!(!this.wasAutomotive.element && it.getActivityType() == ActivityType.Stationary)) {
            addPoint = true;
        } else {
            addPoint = false;
        }

        if (addPoint) {
            lineBuilder.addTrackPoint(it, setAutomotive ? ActivityType.Automotive : ActivityType.Walking);
        }

        this.wasAutomotive.element = setAutomotive;

        TrackPoint previous = lineManager.lastLine;
        ArcGISFeature previousFeature = null;
        Feature feature = previous != null ? previous.feature : null;
        if (feature instanceof ArcGISFeature) {
            previousFeature = (ArcGISFeature) feature;
        }
        // Only ArcGISFeature instances are closed; other feature types are left as they are.
        if (previousFeature != null) {
            previousFeature.close();
        }

        lineManager.lastLine = it;
        return Unit.INSTANCE;
    }
}
