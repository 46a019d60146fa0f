package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the floor label binding: its text view and the floor view model.
 */
public abstract class FloorLabelBindingBase extends ViewDataBinding {
    public final android.widget.TextView textView;
    @Nullable
    public app.floors.FloorViewModel viewModel;

    public FloorLabelBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView textView) {
        super(localFieldCount, root, bindingComponent);
        this.textView = textView;
    }
}
