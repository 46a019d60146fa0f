package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of an included app bar layout (ToolbarListBinding2.contentBinding): the
 * included layout binds no variable of its own.
 */
public abstract class AppBarBinding extends ViewDataBinding {

    protected AppBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(localFieldCount, root, bindingComponent);
    }
}
