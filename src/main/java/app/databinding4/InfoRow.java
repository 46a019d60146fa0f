/*
 * Serves as the abstract base for the collection settings screen binding, holding typed references
 * to its rows, switches, toolbar and separators plus the settings view model. A subclass passes
 * the found views into the constructor. The constructor hands the root and a count of eight
 * observable slots to ViewDataBinding and stores each view in its field. Setting the view model is
 * left to the subclass through setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the collection settings screen binding (collection_settings_fragment): its rows, switches, toolbar and info row, and the settings view model.
 */
public abstract class InfoRow extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout accuracyRow;
    public final androidx.constraintlayout.widget.ConstraintLayout averagingRow;
    public final android.widget.Switch averagingSwitch;
    public final androidx.constraintlayout.widget.ConstraintLayout infoRow;
    public final androidx.constraintlayout.widget.ConstraintLayout photoUploadSizeRow;
    public final android.widget.Switch relatedTypesSwitch;
    public final android.widget.Switch snappingSwitch;
    public final androidx.constraintlayout.widget.ConstraintLayout streamingRow;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.view.View toolbarSeparator;
    public final androidx.constraintlayout.widget.ConstraintLayout useMapSettingsRow;
    public final android.view.View useMapSettingsSeparator;
    public final android.widget.Switch useMapSettingsSwitch;
    @Nullable
    public app.profile.SettingsUpdater mViewModel;

    /**
     * Each view is stored as given, so the caller's argument order must match the fields they
     * fill; two adjacent ConstraintLayout or Switch parameters can be swapped without a compile
     * error.
     */
    public InfoRow(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout accuracyRow, androidx.constraintlayout.widget.ConstraintLayout averagingRow, android.widget.Switch averagingSwitch, androidx.constraintlayout.widget.ConstraintLayout infoRow, androidx.constraintlayout.widget.ConstraintLayout photoUploadSizeRow, android.widget.Switch relatedTypesSwitch, android.widget.Switch snappingSwitch, androidx.constraintlayout.widget.ConstraintLayout streamingRow, com.google.android.material.appbar.MaterialToolbar toolbar, android.view.View toolbarSeparator, androidx.constraintlayout.widget.ConstraintLayout useMapSettingsRow, android.view.View useMapSettingsSeparator, android.widget.Switch useMapSettingsSwitch) {
        // Eight local field slots let a subclass register observed values with ids 0 to 7; an id
        // of 8 or more would fall outside the listener array.
        super(8, root, bindingComponent);
        this.accuracyRow = accuracyRow;
        this.averagingRow = averagingRow;
        this.averagingSwitch = averagingSwitch;
        this.infoRow = infoRow;
        this.photoUploadSizeRow = photoUploadSizeRow;
        this.relatedTypesSwitch = relatedTypesSwitch;
        this.snappingSwitch = snappingSwitch;
        this.streamingRow = streamingRow;
        this.toolbar = toolbar;
        this.toolbarSeparator = toolbarSeparator;
        this.useMapSettingsRow = useMapSettingsRow;
        this.useMapSettingsSeparator = useMapSettingsSeparator;
        this.useMapSettingsSwitch = useMapSettingsSwitch;
    }

    /**
     * Subclasses implement this to take the settings view model; it is the only abstract method
     * here.
     */
    public abstract void setViewModel(@Nullable app.profile.SettingsUpdater value);
}
