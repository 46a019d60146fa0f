/*
 * Builds the fixed list of rows for a track settings screen from the signed-in user's settings.
 * The list holds a timespan header, one selection row per TracksToDisplay value, an untitled item,
 * and then a row for the remaining user settings. Every row view model shares the user's settings
 * object and this view model's scope, so their coroutines are cancelled when this view model is
 * cleared.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.tracking2.TracksToDisplay;

import kotlin.collections.CollectionsKt;

import app.session2.SessionManager;

import app.dialog.host.TitledItem;

import app.settings2.AppSettings2;


import kotlin.jvm.internal.Intrinsics;

public final class TrackItemsViewModel extends AndroidViewModel {
    public final List<Object> items;
    public final AppSettings2 userSettings;

    public TrackItemsViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        final SessionManager sessionManager = SessionManager.INSTANCE;
        final User user = SessionManager.INSTANCE.currentUser();
        // With no current user the constructor throws IllegalArgumentException and builds no
        // items.
        if (user != null) {
            this.userSettings = user.getUserSettings();
            final ArrayList list = new ArrayList();
            final Application app = getApplication();
            final String string = app.getResources().getString(R.string.timespan_section_header);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026.timespan_section_header)");
            list.add(new TitledItem(string, false));
            // Rows follow the declaration order of values(). With three values, items would hold
            // six entries: the header, three rows, the untitled item and the settings row.
            final TracksToDisplay[] values = TracksToDisplay.values();
            int i = 0;
            while (i < values.length) {
                final TracksToDisplay tracksToDisplay = values[i];
                // getViewModelScope returns the same scope on each call, so all rows run in one
                // scope.
                final CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
                final AppSettings2 userSettings = this.userSettings;
                final TrackSelectionViewModel trackSelectionViewModel = new TrackSelectionViewModel(tracksToDisplay, userSettings, viewModelScope, app);
                list.add(trackSelectionViewModel);
                ++i;
            }
            // This item passes true as its second argument, while the header above passes false.
            list.add(new TitledItem("", true));
            final CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
            final UserSettingsViewModel userSettingsViewModel = new UserSettingsViewModel(this.userSettings, viewModelScope, app);
            list.add(userSettingsViewModel);
            // items is a copy of the built list and is fixed once construction ends.
            this.items = CollectionsKt.toList(list);
            return;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
