/*
 * Adapter for popup layout items that lets each item's own layout id decide its view type.
 */
package app.detail;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.host.BaseListAdapter;
import app.popup.coroutines.PopupLayoutItem;

public final class PopupElementAdapter extends BaseListAdapter<PopupLayoutItem> {
    public PopupElementAdapter(LifecycleOwner owner) {
        super(owner, 2);
    }

    @Override
    public final int getItemViewType(int i) {
        // Items with the same layout id share view holders.
        return getItem(i).getLayoutId();
    }
}
