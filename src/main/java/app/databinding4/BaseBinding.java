/*
 * Base for the track upload panel binding. It keeps the two buttons and the title, subtitle and
 * icon views handed in by the subclass as final fields. The subclass fills the view model field
 * through setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the track upload panel binding (tracks_upload_fragment): its two buttons, subtitle, title and icon views, and the upload view model.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView iconView;
    @Nullable
    public app.profile.TracksUploadViewModel mViewModel;

    public BaseBinding(Object bindingComponent, View root, android.widget.Button firstButton, android.widget.Button secondButton, android.widget.TextView subtitleView, android.widget.TextView titleView, android.widget.ImageView iconView) {
        // Reserves three local fields for subclasses to observe values in, so their registration
        // ids must stay between 0 and 2.
        super(3, root, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(@Nullable app.profile.TracksUploadViewModel value);
}
