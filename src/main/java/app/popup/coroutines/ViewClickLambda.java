/*
 * Wraps a PopupActionItem as a one-argument function, so that invoking it with a View calls the
 * item's onClick with that view and returns Unit.
 */
package app.popup.coroutines;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewClickLambda extends Lambda implements Function1 {

    public final PopupActionItem controller;

    public ViewClickLambda(PopupActionItem item) {
        super(1);
        controller = item;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;

        controller.onClick(view);

        return Unit.INSTANCE;
    }
}
