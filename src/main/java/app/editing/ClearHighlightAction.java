/*
 * Callback that ignores its single argument, fires the view model's highlightClearEvent through
 * EventKt.triggerEvent and returns Unit.
 */
package app.editing;

import app.dialog.host.EventKt;

public final class ClearHighlightAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFeatureViewModel viewModel;

    public ClearHighlightAction(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        EventKt.triggerEvent(viewModel.highlightClearEvent);
        return kotlin.Unit.INSTANCE;
    }
}
