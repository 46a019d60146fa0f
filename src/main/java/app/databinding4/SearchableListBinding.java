/*
 * Declares the views of a list screen with a search view, search hint, action text and toolbar,
 * together with a TransformationPickerViewModel field. Concrete subclasses attach the view model
 * through setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.locationprofile.TransformationPickerViewModel;

public abstract class SearchableListBinding extends ViewDataBinding {
    public final MaterialTextView actionText;
    public final RecyclerView recyclerView;
    public final View searchHint;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public static final int DEFAULT_INDEX = 0;
    public TransformationPickerViewModel viewModel;

    /**
     * The constructor only stores the views it receives. The order of its view parameters must
     * match the order in which subclasses pass their views.
     */
    public SearchableListBinding(Object bindingComponent, View view, RecyclerView recyclerView, MaterialTextView materialTextView, Toolbar toolbar, SearchView searchView, View searchHint) {
        super(1, view, bindingComponent);
        this.recyclerView = recyclerView;
        this.actionText = materialTextView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.searchHint = searchHint;
    }

    /**
     * Each concrete binding decides how a new view model is stored and how its views are
     * refreshed.
     */
    public abstract void setViewModel(TransformationPickerViewModel transformationPickerViewModel);
}
