package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the title-with-separator header binding: it holds the separator view. It has no
 * variables and observes no fields.
 */
public abstract class TitleBindingBase extends ViewDataBinding {
    public final View separator;

    public TitleBindingBase(Object bindingComponent, View root, View separator) {
        super(0, root, bindingComponent);
        this.separator = separator;
    }
}
