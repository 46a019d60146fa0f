/*
 * Callback that casts its argument to a List, posts it as a new event on the view model's
 * updateListEvent and returns Unit; a non-List argument throws ClassCastException.
 */
package app.editing;

import java.util.List;

import app.dialog.host.EventKt;

public final class UpdateListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFeatureViewModel viewModel;

    public UpdateListAction(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        EventKt.postEvent(viewModel.updateListEvent, list);
        return kotlin.Unit.INSTANCE;
    }
}
