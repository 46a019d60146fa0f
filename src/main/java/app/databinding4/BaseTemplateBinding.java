/*
 * Base for the template picker binding. The subclass finds the header, separator layout, search
 * field, separator and list, and passes them in. It also implements setViewModel, which stores and
 * binds the picker's view model in mViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the template picker layout (header, search field, separator, template list) and its view model; TemplateSearchBinding binds them.
 */
public abstract class BaseTemplateBinding extends ViewDataBinding {
    public final android.widget.TextView headerView;
    public final androidx.constraintlayout.widget.ConstraintLayout separatorLayout;
    public final androidx.appcompat.widget.SearchView searchView;
    public final View separator;
    public final androidx.recyclerview.widget.RecyclerView templateRecyclerView;

    public app.editing.FeatureTemplatePickerViewModel mViewModel;
    /** templateRecyclerView under the name the header scrolling expression uses. */
    public final androidx.recyclerview.widget.RecyclerView mSearchList;

    public BaseTemplateBinding(DataBindingComponent bindingComponent, View root, android.widget.TextView headerView, androidx.constraintlayout.widget.ConstraintLayout separatorLayout, androidx.appcompat.widget.SearchView searchView, View separator, androidx.recyclerview.widget.RecyclerView templateRecyclerView) {
        // Reserves three local fields, ids 0 to 2, for the subclass to observe values in.
        super(3, root, bindingComponent);
        this.headerView = headerView;
        this.separatorLayout = separatorLayout;
        this.searchView = searchView;
        this.separator = separator;
        this.templateRecyclerView = templateRecyclerView;
        // This is the same list object as templateRecyclerView, not a second view.
        this.mSearchList = templateRecyclerView;
    }

    public abstract void setViewModel(app.editing.FeatureTemplatePickerViewModel viewModel);
}
