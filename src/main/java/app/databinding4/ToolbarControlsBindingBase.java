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
    public final MaterialButton addPointButton;
    public final RecyclerView contentList;
    public final TextView floorButton;
    public final MaterialTextView messageText;
    public final ConstraintLayout header;
    public final ConstraintLayout container;
    public final MaterialTextView statusText;
    public final MaterialButton modeButton;
    public final MaterialButton menuButton;
    public final View separator;
    public final MaterialButton attributesButton;
    public final MaterialTextView titleText;

    public EditFeatureViewModel viewModel;

    public ToolbarControlsBindingBase(Object bindingComponent, View root, MaterialButton addPointButton,
            RecyclerView contentList, TextView floorButton, MaterialTextView messageText, ConstraintLayout header,
            ConstraintLayout container, MaterialTextView statusText, MaterialButton modeButton,
            MaterialButton menuButton, View separator, MaterialButton attributesButton, MaterialTextView titleText) {
        super(12, root, bindingComponent);
        this.addPointButton = addPointButton;
        this.contentList = contentList;
        this.floorButton = floorButton;
        this.messageText = messageText;
        this.header = header;
        this.container = container;
        this.statusText = statusText;
        this.modeButton = modeButton;
        this.menuButton = menuButton;
        this.separator = separator;
        this.attributesButton = attributesButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(EditFeatureViewModel viewModel);
}
