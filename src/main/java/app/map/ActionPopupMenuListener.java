/*
 * On click, builds and shows a popup menu of the actions that are not in excludedActions, anchored
 * to the child with id 200 of the fragment's bottom navigation view. Runs of adjacent actions with
 * the same group share one menu group, and each entry runs its action through an
 * ActionClickListener that uses the same anchor. The shown popup is stored in
 * mapFragment.appBarHelper, and its dismissal goes to a CallbackDispatcher built on the fragment.
 */
package app.map;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.search2.ActionSheetItem;

import com.esri.fieldmaps.beta.R;
import com.esri.mapping.MapFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import camera.CallbackDispatcher;


import kotlin.jvm.internal.Intrinsics;

public final class ActionPopupMenuListener implements MenuItem.OnMenuItemClickListener {
    public final List actions;
    public final MapFragment mapFragment;
    public final Context context;
    public final List excludedActions;

    public ActionPopupMenuListener(List actions, MapFragment mapFragment, Context context, List excludedActions) {
        this.actions = actions;
        this.mapFragment = mapFragment;
        this.context = context;
        this.excludedActions = excludedActions;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        MapFragment mapFragment = this.mapFragment;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(it, "it");

        List actions = this.actions;
        Intrinsics.checkNotNullExpressionValue(actions, "actions");

        // Keeps the original order; exclusion relies on contains, so it follows the items' equals.
        ArrayList visibleActions = new ArrayList();

        Iterator actionIterator = ((Iterable) actions).iterator();
        while (actionIterator.hasNext()) {
            Object action = actionIterator.next();
            ActionSheetItem actionItem = (ActionSheetItem) action;
            if (!excludedActions.contains(actionItem)) {
                visibleActions.add(action);
            }
        }

        View view = mapFragment.getActionsBottomNavigationView().findViewById(200);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.popupMenuStyle_Offset_Top);
        PopupMenu popup = new PopupMenu(wrapper, view);

        // The group id advances only when an item's group differs from the previous one, starting
        // from null: groups [null, A, A, B, A] get ids 0, 1, 1, 2, 3, so a null first group keeps
        // id 0 and non-adjacent repeats get separate ids.
        int groupId = 0;
        String previousGroup = null;
        int index = 0;
        for (Object item : visibleActions) {
            // The running position doubles as the menu item id; a negative value means the int
            // counter wrapped, and that throws.
            int itemIndex = index++;
            if (itemIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ActionSheetItem actionItem = (ActionSheetItem) item;
            // A new menu group starts whenever the item's group changes
            if (!Intrinsics.areEqual(actionItem.group, previousGroup)) {
                groupId++;
                previousGroup = actionItem.group;
            }
            String menuItemTitle = actionItem.menuTitle;
            // Falls back to title when no separate menu title is set; the chosen text also becomes
            // the content description.
            if (menuItemTitle == null) {
                menuItemTitle = actionItem.title;
            }
            MenuItem menuItem = popup.getMenu().add(groupId, itemIndex, 0, menuItemTitle);
            menuItem.setContentDescription(menuItemTitle);
            menuItem.setOnMenuItemClickListener(new ActionClickListener(actionItem, view));
        }

        popup.setOnDismissListener(new CallbackDispatcher(mapFragment, 10));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Menu.setGroupDividerEnabled exists only from API 28, so older versions show the
            // groups built above without dividers.
            popup.getMenu().setGroupDividerEnabled(true);
        }
        popup.setGravity(Gravity.END);
        popup.show();
        boolean shown = true;
        if (!shown) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        mapFragment.appBarHelper = popup;
        return true;
    }
}
