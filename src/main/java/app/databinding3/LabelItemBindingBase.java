package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.host.TitledItem;

/**
 * Base of the checkable label row binding: it holds the TitledItem shown; the row's views are the
 * subclass's own.
 */
public abstract class LabelItemBindingBase extends ViewDataBinding {
    @Nullable
    public TitledItem item;

    public LabelItemBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
