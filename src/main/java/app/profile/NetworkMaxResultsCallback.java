package app.profile;

import app.dialog.DetailsEvent;
import app.settings2.AppSettings;

import com.esri.fieldmaps.profile.DeveloperSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback of the developer settings prompt for the utility network's maximum trace results: a
 * confirmed whole number is stored under setting_utility_network_max_results and shown again;
 * other text and Cancel change nothing.
 */
public final class NetworkMaxResultsCallback implements Function1<DetailsEvent, Unit> {
    private final DeveloperSettingsFragment fragment;

    public NetworkMaxResultsCallback(DeveloperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(DetailsEvent event) {
        if (event instanceof DetailsEvent.Input) {
            Integer maxResults = kotlin.text.StringsKt.toIntOrNull(((DetailsEvent.Input) event).text);
            if (maxResults != null) {
                AppSettings.getPreferences().edit().putInt("setting_utility_network_max_results", maxResults).apply();
                fragment.getViewModel().soldaNiaMaxResultsText.setValue(String.valueOf(maxResults));
            }
        }
        return Unit.INSTANCE;
    }
}
