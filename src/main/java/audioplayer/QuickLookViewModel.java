/*
 * Shared state for the quick-look screen: the pager adapter and a listener through which item
 * views ask for an item to be opened, removed or shared.
 */
package audioplayer;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModel;

import com.esri.utilities.attachments.QuickLookItem;

public final class QuickLookViewModel extends ViewModel {
    public androidx.viewpager.widget.PagerAdapter pagerAdapter;

    public interface QuickLookActionListener {
        /**
         * The ItemReplaceCallback lets the pager write an edited item back into its original list
         * slot.
         */
        void openItemInPager(QuickLookItem quickLookItem, ItemReplaceCallback itemReplaceCallback);

        void openItemInSheet(QuickLookItem quickLookItem, CoordinatorLayout coordinatorLayout);

        void removeItem(QuickLookItem quickLookItem);

        void shareItem(QuickLookItem quickLookItem);

        /** Told before the remove action of this item is shown. */
        default void prepareRemove(QuickLookItem quickLookItem) {
        }

        /** Told before the rename action of this item is shown. */
        default void prepareRename(QuickLookItem quickLookItem) {
        }
    }

    public QuickLookActionListener listener;

    /** How the quick-look toolbar's navigation icon behaves; set by the host, may stay null. */
    public androidx.navigation.ui.AppBarConfiguration appBarConfiguration;

}
