/*
 * Holds the edit toolbar's views as final fields, set once by the constructor from views already
 * found, plus a view model slot that subclasses fill through setViewModel. This class does no
 * lookup or binding of its own, so a subclass does all registration and view updates.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.editing.EditFeatureViewModel;

/**
 * The views of edit_feature_fragment.xml the edit toolbar binds (header, buttons, texts and the
 * content list) and its view model. ToolbarControlsBinding observes twelve LiveData fields.
 */
public abstract class ToolbarControlsBindingBase extends ViewDataBinding {
    public final MaterialButton menuButton;
    public final RecyclerView contentList;
    public final TextView statusText;
    public final MaterialTextView floorButton;
    public final ConstraintLayout header;
    public final ConstraintLayout container;
    public final MaterialTextView messageText;
    public final MaterialButton addPointButton;
    public final MaterialButton attributesButton;
    public final View separator;
    public final MaterialButton modeButton;
    public final MaterialTextView titleText;

    /**
     * Public and not final, and a plain write to it schedules nothing. The abstract setViewModel
     * is where a subclass stores the model and pushes the change to the views.
     */
    public EditFeatureViewModel viewModel;

    public ToolbarControlsBindingBase(Object bindingComponent, View root, MaterialButton menuButton, RecyclerView contentList, TextView statusText, MaterialTextView floorButton, ConstraintLayout header, ConstraintLayout container, MaterialTextView messageText, MaterialButton addPointButton, MaterialButton attributesButton, View separator, MaterialButton modeButton, MaterialTextView titleText) {
        // The first argument sizes the table of observed fields, so a subclass may register
        // LiveData at local ids 0 through 11 only.
        super(12, root, bindingComponent);
        this.menuButton = menuButton;
        this.contentList = contentList;
        this.statusText = statusText;
        this.floorButton = floorButton;
        this.header = header;
        this.container = container;
        this.messageText = messageText;
        this.addPointButton = addPointButton;
        this.attributesButton = attributesButton;
        this.separator = separator;
        this.modeButton = modeButton;
        this.titleText = titleText;
    }

    /**
     * Each subclass decides how the new model is kept and when the views are rebound.
     */
    public abstract void setViewModel(EditFeatureViewModel viewModel);
}
