/*
 * Keeps a TracksLayerHelper coroutine's locals across suspension. These are a distance, the
 * envelope, the result list, the two shared distance counters, and the iterator, current list,
 * index and count of its loop.
 */
package app.tracking2;

import com.esri.arcgisruntime.geometry.Envelope;

import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TracksLayerHelper", f = "TracksLayer.kt", l = {188}, m = "pointsAndAnglesAlong")
public final class PointsAndAnglesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public double distance;
    public Envelope envelope;
    public List resultList;
    public kotlin.jvm.internal.Ref.DoubleRef startDistance;
    public kotlin.jvm.internal.Ref.DoubleRef endDistance;
    public Iterator iterator;
    public List currentList;
    public int index;
    public int count;
    public Object result;
    public int stateBits;
    public final TracksLayerHelper this$0;

    public PointsAndAnglesContinuation(TracksLayerHelper tracksLayerHelper, kotlin.coroutines.Continuation<? super PointsAndAnglesContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = tracksLayerHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The high bit of stateBits flags the next entry as a resume. interpolateSegments is then
        // re-entered with this object as its continuation, which carries the saved locals and the
        // resume value in result.
        return this.this$0.interpolateSegments(null, 0.0d, null, this);
    }
}
