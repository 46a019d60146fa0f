/*
 * Row view model for the remaining user settings, exposing the smart rendering setting as
 * LiveData.
 */
package app.settings;

import androidx.lifecycle.FlowLiveDataConversions;

import android.app.Application;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.host.BaseItemViewModel;

import app.settings2.AppSettings2;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsViewModel extends BaseItemViewModel {
    public final AppSettings2 userSettings;
    public final LiveData settingsLiveData;

    public UserSettingsViewModel(final AppSettings2 userSettings, final CoroutineScope scope, final Application application) {
        super(application, scope);
        Intrinsics.checkNotNullParameter(userSettings, "userSettings");
        this.userSettings = userSettings;
        // asLiveData collects the flow only while the LiveData has active observers, and gives the
        // latest value to observers that attach later.
        this.settingsLiveData = FlowLiveDataConversions.asLiveData(userSettings.useSmartRenderingFlow);
    }
}
