/*
 * Menu item click handler that forwards the click to an ActionSheetItem, handing it the child with
 * the stored id from the fragment's bottom navigation view.
 */
package app.map;

import android.view.MenuItem;
import android.view.View;

import app.search2.ActionSheetItem;

import com.esri.mapping.MapFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final ActionSheetItem actionMenuItem;
    public final MapFragment mapFragment;
    public final int viewId;

    public ActionMenuItemClickListener(ActionSheetItem actionMenuItem, MapFragment mapFragment, int viewId) {
        this.actionMenuItem = actionMenuItem;
        this.mapFragment = mapFragment;
        this.viewId = viewId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // The view is looked up on every click rather than at construction, so it reflects the
        // navigation view's current children; findViewById yields null when no child has viewId.
        View view = mapFragment.getActionsBottomNavigationView().findViewById(viewId);
        actionMenuItem.onClick(view);
        return true;
    }
}
