/*
 * Menu item click handler that forwards the click to one ActionSheetItem, passing it the anchor
 * view captured at construction.
 */
package app.map;

import android.view.MenuItem;
import android.view.View;

import app.search2.ActionSheetItem;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final ActionSheetItem actionMenuItem;
    public final View anchorView;

    public ActionClickListener(ActionSheetItem actionMenuItem, View anchorView) {
        this.actionMenuItem = actionMenuItem;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "it");

        actionMenuItem.onClick(anchorView);
        // Returning true consumes the click, so the menu does not handle it any further.
        return true;
    }
}
