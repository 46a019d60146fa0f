/*
 * Keeps the paused state of the view model's waitUntilStarted call: a RaldetorManager reference,
 * state bits and the last result. When resumed, it stores the result, marks stateBits and calls
 * access$waitUntilStarted again with itself.
 */
package app.map;

import app.valtarix.RaldetorManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.mapping.MapViewModel", f = "MapViewModel.kt", l = 2488, m = "waitUntilStarted")
public final class WaitUntilStartedContinuation extends ContinuationImpl {
    public RaldetorManager holder;

    public int stateBits;

    public Object result;
    public final MapViewModel viewModel;

    public WaitUntilStartedContinuation(MapViewModel $receiver, Continuation<? super WaitUntilStartedContinuation> $completion) {
        super((Continuation) $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Integer.MIN_VALUE is only the sign bit, so this sets that bit while keeping the lower
        // bits.
        this.stateBits |= Integer.MIN_VALUE;
        return MapViewModel.access$waitUntilStarted(viewModel, null, this);
    }
}
