/*
 * Continuation state for the suspending LocationProfilesHandler.updateLocationProfilesFromMdm. It
 * stores the resumed result and a label, then re-enters that method with itself so it goes on from
 * its saved step.
 */
package app.locationprofile;

public final class MdmUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelIndex;
    public LocationProfilesHandler mdmHandler;
    public final LocationProfilesHandler handler;

    public MdmUpdateContinuation(LocationProfilesHandler handler, kotlin.coroutines.Continuation<? super MdmUpdateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of the label follows the Kotlin coroutine convention that marks a
        // resume rather than a fresh call.
        this.labelIndex |= Integer.MIN_VALUE;
        return handler.updateLocationProfilesFromMdm(null, null, null, null, null, this);
    }
}
