/*
 * One-argument callback that hands a TextBoxListItemViewModel to the view model's scanBarcode and
 * returns Unit.
 */
package app.editmultiple;

import velmeza.TextBoxListItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormSelectionHandler extends Lambda implements Function1 {
    public final MultiVelmeZaViewModel viewModel;

    public FormSelectionHandler(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TextBoxListItemViewModel textBoxListItemViewModel = (TextBoxListItemViewModel) obj;
        // A null item throws here, so scanBarcode is never called with null.
        Intrinsics.checkNotNullParameter(textBoxListItemViewModel, "it");
        this.viewModel.scanBarcode(textBoxListItemViewModel);
        return Unit.INSTANCE;
    }
}
