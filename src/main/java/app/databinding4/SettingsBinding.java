/*
 * Declares the views of a settings screen and a CellularSettingsViewModel slot for a subclass to
 * bind. The constructor stores the toolbar, layouts, two switches and a divider, and reserves two
 * observed local fields in ViewDataBinding. The model is supplied through the abstract
 * setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import app.profile.CellularSettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public SettingsBinding(Object _bindingComponent, View _root, MaterialToolbar toolbar, ConstraintLayout settingsLayout, Switch darkModeSwitch, ConstraintLayout locationLayout, Switch notificationSwitch, View dividerView, ConstraintLayout footerLayout) {
        // The 2 fixes how many observed values a subclass can register, as local field ids 0 and
        // 1.
        super(2, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.settingsLayout = settingsLayout;
        this.darkModeSwitch = darkModeSwitch;
        this.locationLayout = locationLayout;
        this.notificationSwitch = notificationSwitch;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
    }
    /**
     * Subclasses implement this to store the model in viewModel and schedule a rebind; null is
     * permitted by the annotation.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable CellularSettingsViewModel viewModel);

    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ConstraintLayout settingsLayout;
    @NonNull
    public final Switch darkModeSwitch;
    @NonNull
    public final ConstraintLayout locationLayout;
    @NonNull
    public final Switch notificationSwitch;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Stays null until setViewModel assigns it.
     */
    @Nullable
    public CellularSettingsViewModel viewModel;
}
