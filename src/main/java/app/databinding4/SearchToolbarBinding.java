/*
 * Declares an abstract binding that keeps final references to a toolbar, a search view, a divider
 * and a recycler view. Subclasses implement bindHandlers() to wire behaviour to these views.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /** The binding's flags at creation: none. */
    public static final int BINDING_FLAGS = 0;
    public abstract void bindHandlers();
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final View divider;
    public final RecyclerView recyclerView;

    /**
     * Only assigns the four views handed in. Nothing here reads or changes them.
     */
    public SearchToolbarBinding(Object bindingComponent, View view, Toolbar toolbar, SearchView searchView, View divider, RecyclerView recyclerView) {
        super(0, view, bindingComponent);
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }
}
