package app.tracking2;

import com.esri.tracks.TrackingManager;

/**
 * Keeps the manager, intermediate state and uploader of doLoad across its five suspensions.
 */
@sd.e_2(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {263, 268, 272, 278, 308}, m = "doLoad")
public final class TrackingManagerDoLoadContinuation extends sd.c_2 {
    public TrackingManager manager;
    public Object stateA;
    public Object stateB;
    public UploadService uploader;
    public Object result;
    public int stateBits;
    public final TrackingManager this$0;

    public TrackingManagerDoLoadContinuation(TrackingManager trackingManager, qd.d_2<? super TrackingManagerDoLoadContinuation> continuation) {
        super((qd.d_2) continuation);
        this.this$0 = trackingManager;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so initDatabase continues from the state saved
        // here.
        this.stateBits |= Integer.MIN_VALUE;
        return TrackingManager.initDatabase(this.this$0, this);
    }
}
