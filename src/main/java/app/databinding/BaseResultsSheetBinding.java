/*
 * Holds the views of the results sheet layout and the results view model it shows; subclasses
 * supply executeBindings and setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the utility network results sheet binding (utility_network_results_fragment): close button, status text, header, progress bar, results list, separator, subtitle, tabs and title, and the results view model.
 */
public abstract class BaseResultsSheetBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton closeButton;
    public final android.widget.TextView statusText;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView resultsRecyclerView;
    public final android.view.View separator;
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.google.android.material.textview.MaterialTextView titleView;
    /** statusText under the name the binding's summary expression uses. */
    public final android.widget.TextView summaryView;
    /**
     * Starts null because the constructor leaves it unset, so binding code must allow for no view
     * model.
     */
    @Nullable
    public soldania.SoldaNiaResultsViewModel viewModel;

    /**
     * Every view is passed in already found; the constructor only stores them.
     */
    public BaseResultsSheetBinding(Object bindingComponent, View root, com.google.android.material.button.MaterialButton closeButton, android.widget.TextView statusText, androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView resultsRecyclerView, android.view.View separator, com.google.android.material.textview.MaterialTextView subtitleView, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.textview.MaterialTextView titleView) {
        // The local field count is fixed at five here for every subclass, so a subclass's observed
        // slots must fit in 0 to 4.
        super(5, root, bindingComponent);
        this.closeButton = closeButton;
        this.statusText = statusText;
        // summaryView and statusText are the same object, so a change made through either name
        // shows on that one view.
        this.summaryView = statusText;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.resultsRecyclerView = resultsRecyclerView;
        this.separator = separator;
        this.subtitleView = subtitleView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    /**
     * Each concrete binding decides how a new view model is stored and rebound.
     */
    public abstract void setViewModel(@Nullable soldania.SoldaNiaResultsViewModel value);
}
