package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.placesearch.RecentSearchItem;

/**
 * Base of the recent_search_list_item binding (SwipeSearchItemBinding): the included
 * simple_search_list_item binding, the remove action locked at the end, the bound item.
 */
public abstract class RecentSearchListItemBinding extends ViewDataBinding {
    public final SearchItemViewModel simpleSearchItem;
    public final TextView endLockedView;
    @Nullable
    public RecentSearchItem item;

    protected RecentSearchListItemBinding(Object bindingComponent, View root, int localFieldCount, SearchItemViewModel simpleSearchItem, TextView endLockedView) {
        super(localFieldCount, root, bindingComponent);
        this.simpleSearchItem = simpleSearchItem;
        this.endLockedView = endLockedView;
    }
}
