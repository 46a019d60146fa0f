package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the basemaps panel binding (basemaps_fragment): separator, header, basemap list and close button, and the basemap view model.
 */
public abstract class BasemapBaseBinding extends ViewDataBinding {
    public final android.view.View separator;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView basemapsRecyclerView;
    public final com.google.android.material.button.MaterialButton closeButton;
    @Nullable
    public app.basemaps.BasemapItemModel viewModel;

    public BasemapBaseBinding(View root, android.view.View separator, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView basemapsRecyclerView, com.google.android.material.button.MaterialButton closeButton, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.separator = separator;
        this.rootLayout = rootLayout;
        this.basemapsRecyclerView = basemapsRecyclerView;
        this.closeButton = closeButton;
    }
    /** Back button of the header, found in the root by id. */
    public final android.view.View actionButton = getRoot().findViewById(com.esri.fieldmaps.beta.R.id.actionButton);
}
