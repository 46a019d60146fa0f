package app.tracking2;

import com.esri.arcgisruntime.geometry.Envelope;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the distances, envelope, iterator, lists and position of pointsAndAnglesAlong so it can
 * resume with them intact.
 */
@sd.e_2(c = "com.esri.tracks.TracksLayerHelper", f = "TracksLayer.kt", l = {188}, m = "pointsAndAnglesAlong")
public final class PointsAndAnglesContinuation extends sd.c_2 {
    public double distance;
    public Envelope envelope;
    public List resultList;
    public zd.u_2 startDistance;
    public zd.u_2 endDistance;
    public Iterator iterator;
    public List currentList;
    public int index;
    public int count;
    public Object result;
    public int stateBits;
    public final TracksLayerHelper this$0;

    public PointsAndAnglesContinuation(TracksLayerHelper tracksLayerHelper, qd.d_2<? super PointsAndAnglesContinuation> continuation) {
        super((qd.d_2) continuation);
        this.this$0 = tracksLayerHelper;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed. The call below then continues from the
        // state saved here.
        this.stateBits |= Integer.MIN_VALUE;
        return TracksLayerHelper.interpolateSegments(this.this$0, null, 0.0d, null, this);
    }
}
