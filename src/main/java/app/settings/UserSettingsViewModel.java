package app.settings;

import a2.FlowUtils;

import android.app.Application;

import androidx.lifecycle.i_2;

import kotlinx.coroutines.d0_2;

import app.dialog.host.BaseItemViewModel;

import app.settings2.AppSettings2;

import zd.Intrinsics;

public final class UserSettingsViewModel extends BaseItemViewModel {
    public final AppSettings2 userSettings;
    public final i_2 settingsLiveData;

    public UserSettingsViewModel(final AppSettings2 userSettings, final d0_2 scope, final Application application) {
        Intrinsics.e(userSettings, "userSettings");
        super(application, scope);
        this.userSettings = userSettings;
        // settingsLiveData is derived from useSmartRenderingFlow, so it follows that setting
        // rather than a copied value.
        this.settingsLiveData = FlowUtils.c(userSettings.useSmartRenderingFlow, null, 3);
    }
}
