package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the caption row binding (new location profile header): its caption view and the NamedListItem shown.
 */
public abstract class CaptionBindingBase extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView captionView;
    @Nullable
    public app.locationprofile.NamedListItem item;

    public CaptionBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView captionView) {
        super(localFieldCount, root, bindingComponent);
        this.captionView = captionView;
    }
}
