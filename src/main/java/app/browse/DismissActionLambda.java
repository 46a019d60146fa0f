/*
 * Dialog button handler that ignores which button was pressed, clears every callback set on the
 * view model's browse segue, and returns Unit.
 */
package app.browse;

import app.dialog.ButtonType;

public final class DismissActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BrowseViewModel viewModel;

    public DismissActionLambda(BrowseViewModel browseViewModel) {
        super(1);
        this.viewModel = browseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ButtonType) obj, "it");
        PickerViewModel.Callbacks callbacks = viewModel.browseSegue.callbacks;
        // If the segue holds no callbacks object, the handler does nothing but return.
        if (callbacks != null) {
            callbacks.clearAll();
        }
        return kotlin.Unit.INSTANCE;
    }
}
