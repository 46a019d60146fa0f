/*
 * Keeps the state of BrowseViewModel.openMap across a suspension: label tracks the step to resume
 * at, and resuming re-enters openMap with this object.
 */
package app.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.esri.browse.BrowseViewModel",
        f = "BrowseViewModel.kt",
        l = {1129},
        m = "openMap"
)
public final class OpenMapContinuation extends ContinuationImpl {
    public BrowseViewModel savedViewModel;
    public Object arg;
    public int label;
    public final BrowseViewModel viewModel;

    public OpenMapContinuation(BrowseViewModel viewModel, Continuation<? super OpenMapContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // arg takes the value the coroutine resumes with, and setting the sign bit of label flags
        // the call as a resumption rather than a fresh start.
        this.arg = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.openMap(null, this);
    }
}
