package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the row bindings built as first view, bound variable, third view (ItemImageBinding, LocationProviderDetailBinding): mSecondView holds the row's bound variable.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final android.view.View mFirstView;
    public final android.view.View mThirdView;
    @Nullable
    public Object mSecondView;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount, android.view.View mFirstView, android.view.View mThirdView) {
        super(localFieldCount, root, bindingComponent);
        this.mFirstView = mFirstView;
        this.mThirdView = mThirdView;
    }
}
