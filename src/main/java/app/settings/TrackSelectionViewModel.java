/*
 * A selectable row for one TracksToDisplay option. It holds the option's title, read once from the
 * application's resources, and exposes visible as Boolean LiveData. The user's tracks-to-display
 * flow is turned into LiveData and added as visible's only source. A ChangeObserver2 given visible
 * and this row observes that source.
 */
package app.settings;

import androidx.lifecycle.FlowLiveDataConversions;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import app.browse.ChangeObserver2;

import kotlinx.coroutines.CoroutineScope;

import app.tracking2.TracksToDisplay;

import app.settings2.AppSettings2;

import app.dialog.host.BaseItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TrackSelectionViewModel extends BaseItemViewModel {
    public final String title;
    public final TracksToDisplay tracksToDisplay;
    public final MediatorLiveData<Boolean> visible;
    public final AppSettings2 userSettings;

    public TrackSelectionViewModel(final TracksToDisplay tracksToDisplay, final AppSettings2 userSettings, final CoroutineScope scope, final Application application) {
        super(application, scope);
        Intrinsics.checkNotNullParameter(tracksToDisplay, "tracksToDisplay");
        Intrinsics.checkNotNullParameter(userSettings, "userSettings");
        this.tracksToDisplay = tracksToDisplay;
        this.userSettings = userSettings;
        this.title = tracksToDisplay.getTitle(application);
        // A MediatorLiveData observes its sources only while it is active itself, and asLiveData
        // collects only while observed. The settings flow is therefore collected only while
        // something observes visible.
        final MediatorLiveData<Boolean> visible = new MediatorLiveData<>();
        final LiveData source = FlowLiveDataConversions.asLiveData(userSettings.tracksToDisplayFlow);
        visible.addSource(source, new ChangeObserver2(22, visible, this));
        this.visible = visible;
    }
}
