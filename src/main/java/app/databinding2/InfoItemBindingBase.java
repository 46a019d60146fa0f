package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the filter info row binding: its title and value text views and the filter view model it shows.
 */
public abstract class InfoItemBindingBase extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView titleTextView;
    public final com.google.android.material.textview.MaterialTextView valueTextView;
    @Nullable
    public app.filter.FieldFilterViewModel filterViewModel;

    public InfoItemBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView titleTextView, com.google.android.material.textview.MaterialTextView valueTextView) {
        super(localFieldCount, root, bindingComponent);
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }
}
