package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.placesearch.SearchItem;

/**
 * Base of the simple_search_list_item binding (SimpleSearchListItemBinding) as the row bindings that
 * include it name it: it holds the search item of the row.
 */
public abstract class SearchItemViewModel extends ViewDataBinding {
    @Nullable
    public SearchItem item;

    protected SearchItemViewModel(Object bindingComponent, View root, int localFieldCount) {
        super(localFieldCount, root, bindingComponent);
    }

    public void setItem(@Nullable SearchItem item) {
        this.item = item;
    }

    /** Runs the pending bindings now. */
    public void runPendingBindings() {
        executePendingBindings();
    }
}
