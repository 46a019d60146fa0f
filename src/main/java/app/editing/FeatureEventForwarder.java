/*
 * Function1 that reposts each Unit it receives as a new event on the view model's events stream
 * through EventKt.postEvent; a null argument fails checkNotNullParameter before anything is
 * posted.
 */
package app.editing;

import app.dialog.host.EventKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureEventForwarder extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public FeatureEventForwarder(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Unit it = (Unit) o;
        Intrinsics.checkNotNullParameter(it, "it");
        EventKt.postEvent(viewModel.events, it);
        return Unit.INSTANCE;
    }
}
