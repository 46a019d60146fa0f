package app.toggle;

import android.widget.CompoundButton;

import app.databinding2.SwitchBinding;
import app.settings.UserSettingsViewModel;
import app.settings2.AppSettings2;

import kotlin.reflect.KProperty;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleOwner owner;

    public ToggleCheckListener(ToggleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // owner must be a SwitchBinding or this throws; a null viewModel makes the change a no-op.
        UserSettingsViewModel viewModel = ((SwitchBinding) owner).viewModel;
        if (viewModel != null) {
            AppSettings2 userSettings = viewModel.userSettings;
            // only write the setting when it differs from the stored value
            if (isChecked != ((Boolean) userSettings.useSmartRenderingFlow.getValue()).booleanValue()) {
                // Reads the current value from the flow but writes through the useSmartRendering
                // delegate; index 19 must stay aligned with AppSettings2.propertyRefs.
                KProperty<Object> property = AppSettings2.propertyRefs[19];
                userSettings.useSmartRendering.getValue(userSettings, property).setValue(isChecked);
            }
        }
    }

    public interface ToggleOwner {}
}
