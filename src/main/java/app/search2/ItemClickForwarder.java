/*
 * Calls the item's click listener with the clicked view, if one is set. Unlike
 * ActionSheetItem.onClick, it neither checks enabled nor emits a click event.
 */
package app.search2;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Forwards a click on a view to the click listener of an {@link ActionSheetItem}.
 */
public final class ItemClickForwarder extends Lambda implements Function1 {

    public final ActionSheetItem item;

    public ItemClickForwarder(ActionSheetItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read at each call, so a later reassignment of the item's clickListener
        // takes effect.
        Function1 listener = this.item.clickListener;
        if (listener != null) {
            listener.invoke(view);
        }
        return Unit.INSTANCE;
    }
}
