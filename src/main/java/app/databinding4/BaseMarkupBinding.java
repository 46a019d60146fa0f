package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the markup layers panel binding (markup_layers_fragment): separator, header, layer list and close button, and the markup layers view model.
 */
public abstract class BaseMarkupBinding extends ViewDataBinding {
    public final android.view.View separator;
    public final androidx.constraintlayout.widget.ConstraintLayout titleView;
    public final androidx.recyclerview.widget.RecyclerView mLayersList;
    public final com.google.android.material.button.MaterialButton closeButton;
    @Nullable
    public markup.MarkupLayersViewModel viewModel;
    /** mLayersList under the name the markup layers screen reads. */
    public final androidx.recyclerview.widget.RecyclerView markupLayersRecyclerView;
    /** The header's action and navigation buttons (@id/actionButton, @id/navigationButton). */
    public final android.view.View actionButton;
    public final android.view.View navigationButton;

    public BaseMarkupBinding(View root, android.view.View separator, androidx.constraintlayout.widget.ConstraintLayout titleView, androidx.recyclerview.widget.RecyclerView mLayersList, com.google.android.material.button.MaterialButton closeButton, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.separator = separator;
        this.titleView = titleView;
        this.mLayersList = mLayersList;
        this.closeButton = closeButton;
        this.markupLayersRecyclerView = mLayersList;
        this.actionButton = root.findViewById(com.esri.fieldmaps.beta.R.id.actionButton);
        this.navigationButton = root.findViewById(com.esri.fieldmaps.beta.R.id.navigationButton);
    }

    /** Binds the view model set on this binding now. */
    public void bindViewModel() {
        executePendingBindings();
    }
}
