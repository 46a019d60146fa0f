/*
 * Declares the views of a screen with a toolbar, a list and a bottom panel, plus a
 * GpsDeviceListViewModel slot for a subclass to bind. The constructor stores ten references, one
 * of them an included AppBarBinding rather than a view, and reserves three observed local fields.
 * The model is supplied through the abstract setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.profile.GpsDeviceListViewModel;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public ToolbarListBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppBarBinding contentBinding, View dividerView, ConstraintLayout bottomPanel, RecyclerView listView, Toolbar toolbar, MaterialTextView titleView, View spacerView, MaterialTextView subtitleView, MaterialButton actionButton) {
        // Reserves local field ids 0–2 for values a subclass observes through
        // updateLiveDataRegistration or similar calls.
        super(3, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        // An included layout's binding, held so the subclass can pass variables and rebind
        // requests down to it.
        this.contentBinding = contentBinding;
        this.dividerView = dividerView;
        this.bottomPanel = bottomPanel;
        this.listView = listView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.spacerView = spacerView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
    /**
     * Subclasses store the model in viewModel and schedule a rebind; a null model is permitted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable GpsDeviceListViewModel viewModel);

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final AppBarBinding contentBinding;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialButton actionButton;
    /**
     * Null until setViewModel runs.
     */
    @Nullable
    public GpsDeviceListViewModel viewModel;
}
