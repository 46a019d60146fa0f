/*
 * Opens the related-record action for a clicked anchor view. With exactly one record it runs the
 * action at once; otherwise it builds a popup menu listing every record by title. Each entry gets
 * an ActionMenuItemClickListener sharing one ItemActionLambda, plus a MenuActionState whose
 * observer watches the record's propertiesLoaded for the fragment's view lifecycle. The states are
 * collected in a list that HelperDismissListener empties when the menu closes.
 */
package app.popup.coroutines;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.popup.related.RelatedRecord;

import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopupMenuLambda extends Lambda implements Function1 {

    public final List<RelatedRecord> items;
    public final Context context;
    public final PopupDetailsFragment presenter;

    public PopupMenuLambda(ArrayList list, Context context, PopupDetailsFragment p) {
        super(1);
        items = list;
        this.context = context;
        presenter = p;
    }

    @Override
    public final Object invoke(Object p1) {

        View anchor = (View) p1;

        final ItemActionLambda doItemAction = new ItemActionLambda(presenter);

        // An empty list also takes the menu branch and builds a menu with no entries.
        if (items.size() == 1) {
            doItemAction.invoke(items.get(0));
        } else {
            final ArrayList<PopupDetailsFragment.MenuActionState> helpers = new ArrayList<>();

            androidx.appcompat.view.menu.MenuBuilder popupMenu = new androidx.appcompat.view.menu.MenuBuilder(context);

            // Menu item ids are the record's position in the list. The negative-index check guards
            // against the counter wrapping past Integer.MAX_VALUE.
            int index = 0;
            for (Object item : items) {
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                RelatedRecord actionMenuItem = (RelatedRecord) item;

                android.view.MenuItem menuItem = popupMenu.add(0, index, 0, actionMenuItem.title);
                menuItem.setOnMenuItemClickListener(new ActionMenuItemClickListener(doItemAction, actionMenuItem));

                final PopupDetailsFragment.MenuActionState helper = new PopupDetailsFragment.MenuActionState();

                // getViewLifecycleOwner requires the fragment's view to exist. Tying the observer
                // to it stops delivery once that view is destroyed.
                androidx.lifecycle.LifecycleOwner lifecycleOwner = presenter.getViewLifecycleOwner();

                helper.selectedResult = actionMenuItem;
                helper.menuItem = menuItem;
                actionMenuItem.propertiesLoaded.observe(lifecycleOwner, helper.clickAction);

                helpers.add(helper);

                index++;
            }

            // The menu is themed with the offset-bottom popup style and centered on the anchor.
            // The dismiss listener gets the same helpers list, so closing the menu removes the
            // observers.
            androidx.appcompat.view.ContextThemeWrapper popupWrapper =
                    new androidx.appcompat.view.ContextThemeWrapper(context, R.style.popupMenuStyle_Offset_Bottom);
            if (anchor != null) {
                androidx.appcompat.view.menu.MenuPopupHelper menuPopupHelper =
                        new androidx.appcompat.view.menu.MenuPopupHelper(
                                popupWrapper,
                                popupMenu,
                                anchor,
                                false,
                                R.attr.popupMenuStyle,
                                0);

                menuPopupHelper.setOnDismissListener(new HelperDismissListener(helpers));
                menuPopupHelper.setGravity(Gravity.CENTER);

                // Show the popup unless it is already showing; without an anchor it cannot be shown
                menuPopupHelper.show();
            }
        }

        return Unit.INSTANCE;
    }
}
