/*
 * Places points at a fixed spacing along one straight segment. The running distance count lives in
 * two shared DoubleRefs, so the spacing carries across consecutive segments. startDistance holds
 * the cumulative distance at this segment's start, and endDistance holds the distance of the next
 * point to place. Each placed point is paired with the segment's direction in radians and added to
 * the caller's list when it lies inside the envelope.
 */
package app.tracking2;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

// Adds points spaced by the step along the segment from start to end, with their angle, if inside the envelope.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TracksLayerHelper$pointsAndAnglesAlong$2", f = "TracksLayer.kt", l = {}, m = "invokeSuspend")
public final class PointsAlongLineTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Point $start;
    public final Point $end;
    public final kotlin.jvm.internal.Ref.DoubleRef $startDistance;
    public final kotlin.jvm.internal.Ref.DoubleRef $endDistance;
    public final Envelope $envelope;
    public final List<kotlin.Pair<Point, Double>> $points;
    public final double $step;

    public PointsAlongLineTask(Point point, Point point2, kotlin.jvm.internal.Ref.DoubleRef doubleRef, kotlin.jvm.internal.Ref.DoubleRef doubleRef2, Envelope envelope, List<kotlin.Pair<Point, Double>> list, double d, kotlin.coroutines.Continuation<? super PointsAlongLineTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$start = point;
        this.$end = point2;
        this.$startDistance = doubleRef;
        this.$endDistance = doubleRef2;
        this.$envelope = envelope;
        this.$points = list;
        this.$step = d;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation builds a fresh instance through create and runs it; the scope argument
        // is only cast, never used.
        return ((PointsAlongLineTask) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PointsAlongLineTask(this.$start, this.$end, this.$startDistance, this.$endDistance, this.$envelope, this.$points, this.$step, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        double distanceBetween = GeometryEngine.distanceBetween(this.$start, this.$end);
        // Loops while the next point falls before this segment's end. For example, startDistance
        // 0, endDistance 5, step 10 and length 23 place points at offsets 5 and 15, leave
        // endDistance at 25, and stop. The step must be positive, or the loop never ends.
        while (this.$startDistance.element + distanceBetween > this.$endDistance.element) {
            double offset = this.$endDistance.element - this.$startDistance.element;
            Point point = this.$start;
            Point point2 = this.$end;
            double atan2 = Math.atan2(point2.getY() - point.getY(), point2.getX() - point.getX());
            // Moves offset units from start along the direction angle, working in the segment's
            // own planar coordinates.
            Point point3 = new Point((Math.cos(atan2) * offset) + point.getX(), (Math.sin(atan2) * offset) + point.getY(), point.getSpatialReference());
            if (GeometryEngine.contains(this.$envelope, point3)) {
                this.$points.add(new kotlin.Pair<>(point3, Double.valueOf(atan2)));
            }
            // Advanced even when the point falls outside the envelope, so later points keep their
            // even spacing.
            this.$endDistance.element += this.$step;
        }
        kotlin.jvm.internal.Ref.DoubleRef doubleRef = this.$startDistance;
        // Moves the cumulative count to this segment's end (23 in the example), so the next
        // segment's first offset is 25 - 23 = 2.
        doubleRef.element += distanceBetween;
        return kotlin.Unit.INSTANCE;
    }
}
