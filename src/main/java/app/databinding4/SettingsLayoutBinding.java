/*
 * Holds the seventeen views of the developer settings layout and an AppSettingsViewModel for a
 * concrete subclass to bind. The constructor only copies each view argument into its field and
 * reserves nine observable slots in the base class. How the view model is stored and observed is
 * left to the subclass's setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the developer settings screen binding (developer_settings_fragment): its rows, switches, toolbar and info layout, and the settings view model.
 */
public abstract class SettingsLayoutBinding extends ViewDataBinding {
    /**
     * The two MaterialTextView rows are plain text views here, with no listener attached by this
     * class.
     */
    public final com.google.android.material.textview.MaterialTextView locationSharingRow;
    /**
     * Settings come as ConstraintLayout rows plus, for five of them, a separate SwitchMaterial;
     * proxyHostLayout and proxyPortLayout have no switch field.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout proxyEnabledLayout;
    public final com.google.android.material.switchmaterial.SwitchMaterial proxyEnabledSwitch;
    public final androidx.constraintlayout.widget.ConstraintLayout proxyHostLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout proxyPortLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout showContingentValueScoresLayout;
    public final com.google.android.material.switchmaterial.SwitchMaterial showContingentValueScoresSwitch;
    public final com.google.android.material.textview.MaterialTextView signInRow;
    public final androidx.constraintlayout.widget.ConstraintLayout simulateGpsLayout;
    public final com.google.android.material.switchmaterial.SwitchMaterial simulateGpsSwitch;
    /**
     * The edit-host layout comes before tcpIpGpsLayout, while tcpIpGpsSwitch comes before the
     * edit-host switch; the constructor keeps this same order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout tcpIpGpsEditHostLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout tcpIpGpsLayout;
    public final com.google.android.material.switchmaterial.SwitchMaterial tcpIpGpsSwitch;
    public final com.google.android.material.switchmaterial.SwitchMaterial tcpIpGpsEditHostSwitch;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.view.View toolbarSeparator;
    /**
     * infoLayout is the eighth ConstraintLayout and comes last in the constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    /**
     * Writing it directly requests no rebind; setViewModel is abstract, so what storing a model
     * triggers depends on the subclass.
     */
    @Nullable
    public app.profile.AppSettingsViewModel viewModel;

    /**
     * Arguments go to fields by position only. With eight ConstraintLayouts and five switches of
     * the same types, swapping two of them still compiles and silently binds the wrong views.
     */
    public SettingsLayoutBinding(Object bindingComponent, View root, com.google.android.material.textview.MaterialTextView locationSharingRow, androidx.constraintlayout.widget.ConstraintLayout proxyEnabledLayout, com.google.android.material.switchmaterial.SwitchMaterial proxyEnabledSwitch, androidx.constraintlayout.widget.ConstraintLayout proxyHostLayout, androidx.constraintlayout.widget.ConstraintLayout proxyPortLayout, androidx.constraintlayout.widget.ConstraintLayout showContingentValueScoresLayout, com.google.android.material.switchmaterial.SwitchMaterial showContingentValueScoresSwitch, com.google.android.material.textview.MaterialTextView signInRow, androidx.constraintlayout.widget.ConstraintLayout simulateGpsLayout, com.google.android.material.switchmaterial.SwitchMaterial simulateGpsSwitch, androidx.constraintlayout.widget.ConstraintLayout tcpIpGpsEditHostLayout, androidx.constraintlayout.widget.ConstraintLayout tcpIpGpsLayout, com.google.android.material.switchmaterial.SwitchMaterial tcpIpGpsSwitch, com.google.android.material.switchmaterial.SwitchMaterial tcpIpGpsEditHostSwitch, com.google.android.material.appbar.MaterialToolbar toolbar, android.view.View toolbarSeparator, androidx.constraintlayout.widget.ConstraintLayout infoLayout) {
        // Nine observable slots, indexes 0 to 8, for a subclass's registrations.
        super(9, root, bindingComponent);
        this.locationSharingRow = locationSharingRow;
        this.proxyEnabledLayout = proxyEnabledLayout;
        this.proxyEnabledSwitch = proxyEnabledSwitch;
        this.proxyHostLayout = proxyHostLayout;
        this.proxyPortLayout = proxyPortLayout;
        this.showContingentValueScoresLayout = showContingentValueScoresLayout;
        this.showContingentValueScoresSwitch = showContingentValueScoresSwitch;
        this.signInRow = signInRow;
        this.simulateGpsLayout = simulateGpsLayout;
        this.simulateGpsSwitch = simulateGpsSwitch;
        this.tcpIpGpsEditHostLayout = tcpIpGpsEditHostLayout;
        this.tcpIpGpsLayout = tcpIpGpsLayout;
        this.tcpIpGpsSwitch = tcpIpGpsSwitch;
        this.tcpIpGpsEditHostSwitch = tcpIpGpsEditHostSwitch;
        this.toolbar = toolbar;
        this.toolbarSeparator = toolbarSeparator;
        this.infoLayout = infoLayout;
    }

    public abstract void setViewModel(@Nullable app.profile.AppSettingsViewModel value);
}
