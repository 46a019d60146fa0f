package app.search2;

import android.view.View;

import od.q_2;

import yd.l_2;

import zd.k_2;

/**
 * Forwards a click on a view to the click listener of an {@link ActionSheetItem}.
 */
public final class ItemClickForwarder extends k_2 implements l_2 {

    public final ActionSheetItem item;

    public ItemClickForwarder(ActionSheetItem item) {
        super(1);
        this.item = item;
    }

    /**
     * This bypasses the enabled check and does not raise clickEvent; a null listener makes it a
     * no-op.
     */
    @Override
    public final Object j(Object o) {
        // An argument that is not a View throws ClassCastException.
        View view = (View) o;
        zd.j_2.e(view, "view");
        l_2 listener = this.item.clickListener;
        if (listener != null) {
            listener.j(view);
        }
        return q_2.a;
    }
}
