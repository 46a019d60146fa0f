/*
 * Holds the suspended state of CachedTrackingTable.markAsUploaded so that the call can resume
 * where it left off.
 */
package app.tracking2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.CachedTrackingTable", f = "CachedTrackingTable.kt", l = 145, m = "markAsUploaded")
public final class MarkAsUploadedContinuation extends ContinuationImpl {

    public final CachedTrackingTable table;

    public ArrayList items;

    public int label;

    public Object result;

    public MarkAsUploadedContinuation(final CachedTrackingTable trackingTable, final Continuation<? super MarkAsUploadedContinuation> continuation) {
        super((Continuation) continuation);
        this.table = trackingTable;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label before re-entering markAsUploaded with this continuation
        // lets that method tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.table.markAsUploaded(null, this);
    }
}
