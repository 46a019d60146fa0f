package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the checkable label row binding (LabelBinding): its container and label views and the TitledItem shown.
 */
public abstract class BaseSummaryBinding extends ViewDataBinding {
    public final android.view.View containerView;
    public final android.widget.TextView labelView;
    @Nullable
    public app.dialog.host.TitledItem titledItem;

    public BaseSummaryBinding(Object bindingComponent, View root, android.view.View containerView, android.widget.TextView labelView) {
        super(1, root, bindingComponent);
        this.containerView = containerView;
        this.labelView = labelView;
    }
}
