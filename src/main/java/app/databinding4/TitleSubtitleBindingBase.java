package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the GPS field row binding: its value and title views and the GpsFieldItem shown.
 */
public abstract class TitleSubtitleBindingBase extends ViewDataBinding {
    public final android.view.View valueView;
    public final android.view.View titleView;
    @Nullable
    public app.gps.GpsFieldItem item;

    public TitleSubtitleBindingBase(Object bindingComponent, View root, int localFieldCount, android.view.View valueView, android.view.View titleView) {
        super(localFieldCount, root, bindingComponent);
        this.valueView = valueView;
        this.titleView = titleView;
    }
}
