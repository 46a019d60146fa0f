/*
 * Holds the saved locals and the resume result for the suspending fetchTextItems of the layer
 * filter value picker view model, and re-enters that method when it is resumed.
 */
package app.filter;

import com.esri.arcgisruntime.data.FeatureType;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel", f = "LayerFilterValuePickerViewModel.kt", l = {279}, m = "fetchTextItems")
public final class FetchTextItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // viewModel, featureType and value keep state across a suspension; result receives the value
    // that the resume passes in.
    public LayerFilterValuePickerViewModel viewModel;
    public FeatureType featureType;
    public String value;
    public Object result;
    public int state;
    public final LayerFilterValuePickerViewModel owner;

    public FetchTextItemsContinuation(LayerFilterValuePickerViewModel layerFilterValuePickerViewModel, kotlin.coroutines.Continuation<? super FetchTextItemsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = layerFilterValuePickerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this as a resume before fetchTextItems is re-entered
        // with this object as its continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchTextItems(null, this);
    }
}
