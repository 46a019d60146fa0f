/*
 * Holds the suspended state of ThumbnailCache.fetchImagesForUsernames: the saved locals, the
 * resume result and a label. Resuming re-enters that method with this object.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.portal.Portal;

import java.util.Iterator;

@kotlin.coroutines.jvm.internal.DebugMetadata(m = "fetchImagesForUsernames", c = "com.esri.fieldmaps.ThumbnailCache", f = "ThumbnailCache.kt", l = {77})
public final class ThumbnailFetchState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ThumbnailCache savedCache;
    public Portal savedPortal;
    public Iterator savedIterator;
    public Object result;
    public final ThumbnailCache thumbnailCache;
    public String savedString;
    public String savedUsername;
    public int label;

    public ThumbnailFetchState(ThumbnailCache thumbnailCache, kotlin.coroutines.Continuation<? super ThumbnailFetchState> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.thumbnailCache = thumbnailCache;
    }

    @Override // sd.c_2
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored so that fetchImagesForUsernames can read it when it is
        // re-entered.
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label unchanged;
        // the method is then called with null for its first three arguments and with this object.
        this.label |= Integer.MIN_VALUE;
        return this.thumbnailCache.fetchImagesForUsernames(null, null, null, this);
    }
}
