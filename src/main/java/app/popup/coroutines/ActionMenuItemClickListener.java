package app.popup.coroutines;

import android.view.MenuItem;

import app.popup.related.RelatedRecord;

import yd.l_2;
import zd.j_2;

/**
 * Menu item listener bound to one related record. Each menu entry gets its own instance, so a
 * click always acts on that entry's record.
 */
public final class ActionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final l_2 doItemAction;
    public final RelatedRecord actionMenuItem;

    public ActionMenuItemClickListener(ItemActionLambda itemActionLambda, RelatedRecord relatedRecord) {
        this.doItemAction = itemActionLambda;
        this.actionMenuItem = relatedRecord;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        l_2 function1 = this.doItemAction;
        RelatedRecord record = this.actionMenuItem;
        j_2.e(function1, "$doItemAction");
        j_2.e(record, "$actionMenuItem");
        j_2.e(menuItem, "it");
        // Returning true marks the click as handled.
        function1.j(record);
        return true;
    }
}
