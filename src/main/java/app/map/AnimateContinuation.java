/*
 * Holds the suspended state of MapViewModel.animate between resumptions: a view model, an object
 * and a context in its slot fields, plus label and the last result.
 */
package app.map;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.mapping.MapViewModel", f = "MapViewModel.kt", l = {1048, 1055}, m = "animate")
public final class AnimateContinuation extends ContinuationImpl {
    public MapViewModel L$0;
    public Object L$1;
    public Context L$2;
    public int label;
    public Object result;
    public final MapViewModel this$0;

    public AnimateContinuation(MapViewModel mapViewModel, Continuation<? super AnimateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before calling animate again with this continuation lets
        // that call resume from its stored state. The other three arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.animate(null, null, null, this);
    }
}
