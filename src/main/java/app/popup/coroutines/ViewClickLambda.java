package app.popup.coroutines;

import android.view.View;

import od.q_2;
import yd.l_2;
import zd.k_2;

/**
 * Adapts a view click into the action item's onClick so it can be passed as a one-argument
 * function.
 */
public final class ViewClickLambda extends k_2 implements l_2 {

    public final PopupActionItem controller;

    public ViewClickLambda(PopupActionItem item) {
        super(1);
        controller = item;
    }

    @Override
    public final Object j(Object p1) {
        View view = (View) p1;

        controller.onClick(view);

        return q_2.a;
    }
}
