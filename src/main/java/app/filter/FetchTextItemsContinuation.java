package app.filter;

import com.esri.arcgisruntime.data.FeatureType;

/**
 * Holds the locals of fetchTextItems across its suspension point, so the call can carry on after
 * it resumes.
 */
@sd.e_2(c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel", f = "LayerFilterValuePickerViewModel.kt", l = {279}, m = "fetchTextItems")
public final class FetchTextItemsContinuation extends sd.c_2 {
    public LayerFilterValuePickerViewModel viewModel;
    public FeatureType featureType;
    public String value;
    public Object result;
    public int state;
    public final LayerFilterValuePickerViewModel owner;

    public FetchTextItemsContinuation(LayerFilterValuePickerViewModel layerFilterValuePickerViewModel, qd.d_2<? super FetchTextItemsContinuation> continuation) {
        super((qd.d_2) continuation);
        this.owner = layerFilterValuePickerViewModel;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and then re-enters fetchTextItems with this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchTextItems(null, this);
    }
}
