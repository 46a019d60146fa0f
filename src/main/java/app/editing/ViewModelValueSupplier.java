/*
 * Returns the picker view model's navigation field when invoked, reading it at call time rather
 * than when the supplier is created.
 */
package app.editing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelValueSupplier extends Lambda implements Function0 {
    public final FeatureTemplatePickerViewModel viewModel;

    public ViewModelValueSupplier(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
        super(0);
        this.viewModel = featureTemplatePickerViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.navigation;
    }
}
