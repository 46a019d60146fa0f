/*
 * Holds the suspended state of needsDownloadedBasemap, saving the item id across its single
 * suspension point and receiving the resumed value in result. invokeSuspend sets the resuming flag
 * on the label and calls the static function again with this object as the continuation.
 */
package app.mapdownload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = {389}, m = "needsDownloadedBasemap")
public final class NeedsDownloadedBasemapState extends ContinuationImpl {
    public String itemId;
    public Object result;
    public int labelState;
    public final DownloadMapAreaViewModel outer;

    public NeedsDownloadedBasemapState(DownloadMapAreaViewModel outer, Continuation<? super NeedsDownloadedBasemapState> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return DownloadMapAreaViewModel.needsDownloadedBasemap(outer, null, this);
    }
}
