/*
 * Declares the views and the StartViewModel slot of a start panel layout for a concrete binding to
 * fill in. The constructor stores eight views and tells ViewDataBinding to reserve three observed
 * local fields. The view model is set through the abstract setViewModel and read by the subclass
 * when it binds and handles clicks.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.StartViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PanelBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block; no shown code reads it.
     */
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public PanelBinding(Object _bindingComponent, View _root, MaterialButton primaryButton, MaterialTextView titleView, ProgressBar loadingIndicator, MaterialButton secondaryButton, ImageView logoView, ProgressBar syncIndicator, MaterialButton tertiaryButton, ConstraintLayout rootLayout) {
        // The 3 reserves local field ids 0–2, which MainPanelBinding uses for its pendingCount,
        // mediatorState and isAwaitingPermission registrations.
        super(3, _root, _bindingComponent);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.loadingIndicator = loadingIndicator;
        this.secondaryButton = secondaryButton;
        this.logoView = logoView;
        this.syncIndicator = syncIndicator;
        this.tertiaryButton = tertiaryButton;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations store the model in viewModel, mark it dirty and request a rebind; a null
     * model is allowed and leaves click handlers doing nothing.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.esri.fieldmaps.StartViewModel viewModel);

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ProgressBar syncIndicator;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Written by setViewModel and read by the subclass when binding and handling clicks; it can be
     * null before a model is set.
     */
    @Nullable
    public com.esri.fieldmaps.StartViewModel viewModel;
}
