/*
 * Keeps the state of a suspending feature-deletion routine between its suspensions: the table, the
 * query parameters, the fetched features, the deleted ids and the current step.
 */
package app.tracking2;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.UtilsKt", f = "Utils.kt", l = {55, 62}, m = "deleteFeatures")
public final class DeleteFeaturesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FeatureTable table;
    public QueryParameters queryParameters;
    public List features;
    public List deletedIds;
    public int step;
    public Object result;
    public int state;

    public DeleteFeaturesContinuation(kotlin.coroutines.Continuation<? super DeleteFeaturesContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks a resume before the routine is re-entered with this
        // object as its continuation.
        this.state |= Integer.MIN_VALUE;
        return androidx.lifecycle.y0_2.d(null, null, this);
    }
}
