/*
 * Holds the search screen's views and view model for PlaceSearchBindingImpl, which binds them. The
 * subclass passes in the views it mapped, except the back button, which this constructor looks up
 * on the root. Callers get an instance from inflate and then hand it the view model through
 * setViewModel.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * The views of place_search_fragment.xml (search field, scan and cancel buttons, header, results list, progress) and its view model; PlaceSearchBindingImpl binds them.
 */
public abstract class PlaceSearchBinding extends ViewDataBinding {
    public final android.widget.ImageView scanBarcodeButton;
    public final com.google.android.material.button.MaterialButton cancelSearchButton;
    public final android.widget.TextView subtitleView;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    /** The header's back button (@id/backButton), found by id. */
    public final android.widget.ImageButton backButton;
    public final androidx.recyclerview.widget.RecyclerView placeSearchRecyclerView;
    public final android.widget.ProgressBar loadingProgress;
    public final androidx.appcompat.widget.SearchView searchView;
    public final View searchViewBackground;
    public final View separator;

    /**
     * Public and not final, and nothing in this class assigns it, so its value depends on the
     * subclass's setViewModel.
     */
    public app.placesearch.PlaceSearchViewModel viewModel;

    public PlaceSearchBinding(DataBindingComponent bindingComponent, View root, android.widget.ImageView scanBarcodeButton, com.google.android.material.button.MaterialButton cancelSearchButton, android.widget.TextView subtitleView, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.recyclerview.widget.RecyclerView placeSearchRecyclerView, android.widget.ProgressBar loadingProgress, androidx.appcompat.widget.SearchView searchView, View searchViewBackground, View separator) {
        super(6, root, bindingComponent);
        this.scanBarcodeButton = scanBarcodeButton;
        this.cancelSearchButton = cancelSearchButton;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.placeSearchRecyclerView = placeSearchRecyclerView;
        this.loadingProgress = loadingProgress;
        this.searchView = searchView;
        this.searchViewBackground = searchViewBackground;
        this.separator = separator;
        // Found by id rather than passed in, so it is null if the inflated layout has no view with
        // id backButton.
        this.backButton = root.findViewById(com.esri.fieldmaps.beta.R.id.backButton);
    }

    public static PlaceSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal creates the binding class registered for place_search_fragment, so the
        // cast holds only if that class extends PlaceSearchBinding; no DataBindingComponent is
        // supplied.
        return (PlaceSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.place_search_fragment, parent, attachToParent, null);
    }

    public abstract void setViewModel(app.placesearch.PlaceSearchViewModel viewModel);
}
