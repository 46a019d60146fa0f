/*
 * Holds the suspended state of LocationSourceProvider.startRequestingLocationUpdates between its
 * suspension points.
 */
package app.location;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.mapping.tools.location.InternalLocationProvider", f = "InternalLocationProvider.kt", l = {246,
        248}, m = "startRequestingLocationUpdates")
public final class StartUpdatesContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final LocationSourceProvider owner;
    public LocationSourceProvider provider;

    public StartUpdatesContinuation(LocationSourceProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resumption it stores the delivered result, sets the top bit of label and passes
        // itself back into startRequestingLocationUpdates, so the saved label can steer where that
        // method resumes.
        this.result = result;
        this.label |= -2147483648;
        return this.owner.startRequestingLocationUpdates(this);
    }
}
