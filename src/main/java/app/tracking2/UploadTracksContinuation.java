/*
 * Keeps a FeatureUploader upload coroutine's locals across suspension: the uploader, lists of
 * pending and failed tracks, and a retry count.
 */
package app.tracking2;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.FeatureUploader", f = "FeatureUploader.kt", l = {299, 306, 319, 368}, m = "uploadTracks")
public final class UploadTracksContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FeatureUploader uploader;
    public Object result;
    public List pendingTracks;
    public List failedTracks;
    public int retryCount;
    public Object state;
    public int stateBits;
    public final FeatureUploader this$0;

    public UploadTracksContinuation(FeatureUploader uploadService, kotlin.coroutines.Continuation<? super UploadTracksContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = uploadService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored in state rather than result. The high bit then marks a resume
        // before uploadLocalTracks is re-entered with this object.
        this.state = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.uploadLocalTracks(this);
    }
}
