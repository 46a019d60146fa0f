/*
 * Reacts to a search action view opening and closing in the logs fragment's toolbar. On expand it
 * hides the menu item given at construction; on collapse it clears the whole toolbar menu and
 * calls setupMenu to rebuild it. Both return true so the expand or collapse goes ahead.
 */
package app.profile;

import android.view.MenuItem;
import com.esri.fieldmaps.profile.LogsFragment;

public final class SearchMenuExpandListener implements MenuItem.OnActionExpandListener {
    public final LogsFragment fragment;
    public final MenuItem item;

    public SearchMenuExpandListener(LogsFragment logsFragment, MenuItem menuItem) {
        this.fragment = logsFragment;
        this.item = menuItem;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.item.setVisible(false);
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        LogsFragment logsFragment = this.fragment;
        logsFragment.getToolbar().getMenu().clear();
        logsFragment.setupMenu();
        return true;
    }
}
