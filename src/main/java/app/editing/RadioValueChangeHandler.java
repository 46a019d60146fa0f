/*
 * A callback tied to one radio buttons item. When called with a selection, it writes the selected
 * value into that item's field through the edit view model.
 */
package app.editing;

import velmeza.RadioButtonsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("Convert2Lambda")
public final class RadioValueChangeHandler extends Lambda
    implements Function1 {

    public final EditFeatureViewModel viewModel;
    public final RadioButtonsViewModel item;

    public RadioValueChangeHandler(
        EditFeatureViewModel viewModel,
        RadioButtonsViewModel item
    ) {
        super(1);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(Object p1) {
        RadioButtonsViewModel.SelectedValue selected =
            (RadioButtonsViewModel.SelectedValue) p1;
        // A null selection throws here, before the view model is touched.
        Intrinsics.checkNotNullParameter(selected, "it");
        RadioButtonsViewModel item = this.item;
        // Only the wrapped value goes to setFieldValue, and the SelectedValue wrapper is dropped.
        Object value = selected.value;
        this.viewModel.setFieldValue(item, value);
        return Unit.INSTANCE;
    }
}
