package app.filter;

/**
 * Resume state for the suspended fetchItems call of the value picker.
 */
@sd.e_2(
        c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel",
        f = "LayerFilterValuePickerViewModel.kt",
        l = 246,
        m = "fetchItems"
)
public final class FetchItemsContinuation extends sd.c_2 {

    public int label;
    public Object result;
    public final LayerFilterValuePickerViewModel viewModel;

    public FetchItemsContinuation(LayerFilterValuePickerViewModel viewModel, qd.d_2<? super FetchItemsContinuation> continuation) {
        super((qd.d_2) continuation);
        this.viewModel = viewModel;

    }

    @Override
    public final Object y(Object object) {
        this.result = object;
        // The sign bit is set on label before this object is passed back into fetchItems.
        this.label |= Integer.MIN_VALUE;

        return LayerFilterValuePickerViewModel.access$fetchItems(this.viewModel, null, this);
    }
}
