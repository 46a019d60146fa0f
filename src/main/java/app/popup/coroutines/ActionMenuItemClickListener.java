/*
 * Binds one RelatedRecord to its popup menu item, so that a click runs the shared item action on
 * that record and reports the click as handled.
 */
package app.popup.coroutines;

import android.view.MenuItem;

import app.popup.related.RelatedRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Function1 doItemAction;
    public final RelatedRecord actionMenuItem;

    public ActionMenuItemClickListener(ItemActionLambda itemActionLambda, RelatedRecord relatedRecord) {
        this.doItemAction = itemActionLambda;
        this.actionMenuItem = relatedRecord;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Function1 function1 = this.doItemAction;
        RelatedRecord record = this.actionMenuItem;
        // Each of these checks throws if its value is null, before the action runs.
        Intrinsics.checkNotNullParameter(function1, "$doItemAction");
        Intrinsics.checkNotNullParameter(record, "$actionMenuItem");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        function1.invoke(record);
        // Returning true tells Android the click is consumed, so no further menu handling runs for
        // it.
        return true;
    }
}
