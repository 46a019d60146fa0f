/*
 * Holds the suspended state of LocationProviderManager.changeActiveGpsDevice so that the call can
 * be resumed after it suspends.
 */
package app.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.esri.mapping.tools.location.LocationProviderManager",
    f = "LocationProviderManager.kt",
    l = {203},
    m = "changeActiveGpsDevice"
)
public final class ChangeActiveGpsDeviceContinuation extends ContinuationImpl {

    // The value the suspended call is resumed with, stored before re-entry.
    public Object result;

    public int label;

    public LocationProviderManager manager;

    public final LocationProviderManager owner;

    public ChangeActiveGpsDeviceContinuation(LocationProviderManager owner, Continuation<? super ChangeActiveGpsDeviceContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Following the Kotlin coroutine convention, setting the sign bit of label marks this
        // re-entry as a resumption rather than a fresh call. The provider and flag arguments
        // passed here are null and false.
        this.label |= Integer.MIN_VALUE;
        return LocationProviderManager.changeActiveGpsDevice(this.owner, (LocationProvider) null, false, this);
    }
}
