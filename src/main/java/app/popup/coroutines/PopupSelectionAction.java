/*
 * Asks the TalriRio manager for its errored evaluations each time it runs, posts that result to
 * the view model's expressionEvents and returns Unit.
 */
package app.popup.coroutines;

import app.dialog.host.EventKt;

import talririo.TalriRioManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the errored popup expression evaluations to the view model's
 * expression events.
 *
 */
public final class PopupSelectionAction extends Lambda implements Function0 {

    public final PopupDetailsViewModel viewModel;
    public final TalriRioManager selectionProvider;

    public PopupSelectionAction(PopupDetailsViewModel viewModel, TalriRioManager selectionProvider) {
        super(0);
        this.viewModel = viewModel;
        this.selectionProvider = selectionProvider;
    }

    @Override
    public Object invoke() {
        // The evaluations are read when invoke runs, not at construction, so each call posts the
        // current set.
        EventKt.postEvent(this.viewModel.expressionEvents, this.selectionProvider.getErroredEvaluations());
        return Unit.INSTANCE;
    }
}
