package app.tracking2;

// True while any of the three flags is set.
@sd.e_2(c = "com.esri.tracks.UploadService$isUploadingFlow$1", f = "UploadService.kt", l = {}, m = "invokeSuspend")
public final class UploadingFlowCombiner extends sd.i_2 implements yd.r_2 {
    public boolean uploadInProgress;
    public boolean uploadQueued;
    public boolean uploadRetrying;

    public UploadingFlowCombiner(qd.d_2<? super UploadingFlowCombiner> continuation) {
        super(4, (qd.d_2) continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3, Object continuation) {
        // Unboxing throws if any of the three inputs is null.
        boolean z = (Boolean) obj;
        boolean z2 = (Boolean) obj2;
        boolean z3 = (Boolean) obj3;
        qd.d_2 cont = (qd.d_2) continuation;
        // Each combination gets a new instance, so flags from earlier calls never carry over.
        UploadingFlowCombiner uploadingFlowCombiner = new UploadingFlowCombiner(cont);
        uploadingFlowCombiner.uploadInProgress = z;
        uploadingFlowCombiner.uploadQueued = z2;
        uploadingFlowCombiner.uploadRetrying = z3;
        return uploadingFlowCombiner.y(od.q_2.a);
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        boolean z = this.uploadInProgress;
        boolean z2 = this.uploadQueued;
        boolean z3 = this.uploadRetrying;
        // This is false only when all three flags are false, so the order of the inputs does not
        // change the result.
        return z || z2 || z3;
    }
}
