package app.settings;

import a2.FlowUtils;

import android.app.Application;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i_2;

import app.browse.ChangeObserver2;

import kotlinx.coroutines.d0_2;

import app.tracking2.TracksToDisplay;

import app.settings2.AppSettings2;

import app.dialog.host.BaseItemViewModel;

import zd.Intrinsics;

public final class TrackSelectionViewModel extends BaseItemViewModel {
    public final String title;
    public final TracksToDisplay tracksToDisplay;
    public final f0_2<Boolean> visible;
    public final AppSettings2 userSettings;

    public TrackSelectionViewModel(final TracksToDisplay tracksToDisplay, final AppSettings2 userSettings, final d0_2 scope, final Application application) {
        Intrinsics.e(tracksToDisplay, "tracksToDisplay");
        Intrinsics.e(userSettings, "userSettings");
        super(application, scope);
        this.tracksToDisplay = tracksToDisplay;
        this.userSettings = userSettings;
        // The title is resolved once, at construction.
        this.title = tracksToDisplay.getTitle(application);
        final f0_2<Boolean> visible = new f0_2<>();
        // visible changes only through this single source, which is built from
        // tracksToDisplayFlow. ChangeObserver2 handles each value the source emits.
        final i_2 source = FlowUtils.c(userSettings.tracksToDisplayFlow, null, 3);
        visible.l(source, new ChangeObserver2(22, visible, this));
        this.visible = visible;
    }
}
