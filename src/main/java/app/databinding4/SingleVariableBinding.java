/*
 * An abstract binding base holding one TitledItem variable, item, for subclasses to bind to their
 * root view.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.host.TitledItem;

public abstract class SingleVariableBinding extends ViewDataBinding {
    public TitledItem item;

    public SingleVariableBinding(View root, Object component) {
        super(1, root, component);
    }
}
