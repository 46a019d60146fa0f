/*
 * Continuation state for BasemapListItem.fetchThumbnail. It records the result the coroutine
 * resumes with and re-enters fetchThumbnail with itself.
 */
package app.basemaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.basemaps.BasemapListItem", f = "BasemapListItem.kt", l = {101}, m = "fetchThumbnail")
public final class FetchThumbnailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BasemapListItem item;

    public FetchThumbnailContinuation(BasemapListItem item, Continuation<? super FetchThumbnailContinuation> continuation) {
        super((Continuation) continuation);
        this.item = item;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of the label marks this call as a resumption, so fetchThumbnail
        // continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.item.fetchThumbnail(this);
    }
}
