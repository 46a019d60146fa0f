package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the location alerts status row binding: bottom separator, status image and status text, and the status item shown.
 */
public abstract class BaseStatusBinding extends ViewDataBinding {
    public final android.view.View bottomSeparator;
    public final android.widget.ImageView statusImage;
    public final android.widget.TextView statusText;
    @Nullable
    public app.gps.LocationAlertsStatusItem mViewModel;

    public BaseStatusBinding(Object bindingComponent, View root, android.view.View bottomSeparator, android.widget.ImageView statusImage, android.widget.TextView statusText) {
        super(0, root, bindingComponent);
        this.bottomSeparator = bottomSeparator;
        this.statusImage = statusImage;
        this.statusText = statusText;
    }
}
