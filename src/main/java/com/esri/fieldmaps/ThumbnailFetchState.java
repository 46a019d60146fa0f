package com.esri.fieldmaps;

import com.esri.arcgisruntime.portal.Portal;

import java.util.Iterator;

/**
 * Keeps fetchImagesForUsernames' saved locals, such as portal, iterator and username, across its
 * one suspension point.
 */
@sd.e_2(m = "fetchImagesForUsernames", c = "com.esri.fieldmaps.ThumbnailCache", f = "ThumbnailCache.kt", l = {77})
public final class ThumbnailFetchState extends sd.c_2 {
    public ThumbnailCache savedCache;
    public Portal savedPortal;
    public Iterator savedIterator;
    public Object result;
    public final ThumbnailCache thumbnailCache;
    public String savedString;
    public String savedUsername;
    public int label;

    public ThumbnailFetchState(ThumbnailCache thumbnailCache, qd.d_2<? super ThumbnailFetchState> continuation) {
        super((qd.d_2) continuation);
        this.thumbnailCache = thumbnailCache;
    }

    @Override // sd.c_2
    public final Object y(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of label before entering
        // fetchImagesForUsernames again with this object.
        this.label |= Integer.MIN_VALUE;
        return ThumbnailCache.fetchImagesForUsernames(this.thumbnailCache, null, null, null, this);
    }
}
