package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the track row binding (ImageLabelBinding): its icon and label views and the track selection view model.
 */
public abstract class ImageLabelBindingBase extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView label;
    @Nullable
    public app.settings.TrackSelectionViewModel viewModel;

    public ImageLabelBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView icon, android.widget.TextView label) {
        super(localFieldCount, root, bindingComponent);
        this.icon = icon;
        this.label = label;
    }
}
