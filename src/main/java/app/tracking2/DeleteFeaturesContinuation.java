package app.tracking2;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;

import java.util.List;

/**
 * Keeps the table, the query and the feature lists of deleteFeatures across its two suspension
 * points.
 */
@sd.e_2(c = "com.esri.tracks.UtilsKt", f = "Utils.kt", l = {55, 62}, m = "deleteFeatures")
public final class DeleteFeaturesContinuation extends sd.c_2 {
    public FeatureTable table;
    public QueryParameters queryParameters;
    public List features;
    public List deletedIds;
    public int step;
    public Object result;
    public int state;

    public DeleteFeaturesContinuation(qd.d_2<? super DeleteFeaturesContinuation> continuation) {
        super((qd.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Records the result, flags state and re-enters deleteFeatures with this object.
        return androidx.lifecycle.y0_2.d(null, null, this);
    }
}
