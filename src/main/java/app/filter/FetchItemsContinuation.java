/*
 * Carries the suspended state of the view model's loadDomainItems call. When resumed,
 * invokeSuspend stores the delivered result, flags the label and calls loadDomainItems again with
 * a null first argument and this continuation, so the call picks up from its saved step.
 */
package app.filter;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel",
        f = "LayerFilterValuePickerViewModel.kt",
        l = 246,
        m = "fetchItems"
)
public final class FetchItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final LayerFilterValuePickerViewModel viewModel;

    public FetchItemsContinuation(LayerFilterValuePickerViewModel viewModel, kotlin.coroutines.Continuation<? super FetchItemsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;

    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit keeps the saved step in label while marking this call as a
        // resumption, following the coroutine state-machine convention.
        this.label |= Integer.MIN_VALUE;

        return this.viewModel.loadDomainItems(null, this);
    }
}
