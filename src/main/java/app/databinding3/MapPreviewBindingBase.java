/*
 * Holds the map preview's five views and a MapToolViewModel for subclasses, which pass the views
 * in through the constructor and decide in setViewModel how the model is applied.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the map preview layout (title, action button, info text and the details group) and its map tool view model; MapPreviewBinding binds them.
 */
public abstract class MapPreviewBindingBase extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.google.android.material.textview.MaterialTextView infoText;
    public final androidx.constraintlayout.widget.ConstraintLayout detailsGroup;

    /**
     * Not marked nullable, yet it starts null and nothing in this base assigns it.
     */
    public app.viewmodel.MapToolViewModel viewModel;

    public MapPreviewBindingBase(DataBindingComponent bindingComponent, View root, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.button.MaterialButton actionButton, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.textview.MaterialTextView infoText, androidx.constraintlayout.widget.ConstraintLayout detailsGroup) {
        // Seven local field ids are reserved for values a subclass observes; this base registers
        // none itself.
        super(7, root, bindingComponent);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.container = container;
        this.infoText = infoText;
        this.detailsGroup = detailsGroup;
    }

    public abstract void setViewModel(app.viewmodel.MapToolViewModel viewModel);
}
