/*
 * Backs the collection settings screen. Its switches are LiveData views of flows from the user's
 * settings and from the map's collection settings. Its row texts are MediatorLiveData, each fed by
 * every setting it is built from; every source is wrapped in a SettingObserver given the target
 * text, this view model and the application. The static onEnabledChanged and onUnitSettingChanged
 * build a text from the settings' current values rather than from the value just delivered. The
 * constructor needs a signed-in user and throws without one.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.fieldmaps.beta.R;

import java.text.NumberFormat;

import app.dialog.host.Event;
import app.map.AudioStorage;
import app.session2.SessionManager;
import app.settings.units.StreamingIntervalOption;
import app.settings2.AppSettings2;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

/**
 * View model of the collection settings screen (collection_settings_fragment): whether the map's
 * collection settings are used, the user's snapping, averaging and related-types switches, and the
 * texts of the accuracy, averaging, streaming and photo size rows. A click on a row asks the
 * screen to open that row's settings.
 */
public final class SettingsUpdater extends AndroidViewModel {
    /** The open map's collection settings, with the choice of using them over the user's. */
    public final AudioStorage collectionSettings;
    /**
     * The signed-in user's settings, read once when the screen is built and kept for its lifetime.
     */
    public final AppSettings2 settings;

    public final LiveData<Boolean> useMapSettings;
    public final LiveData<Boolean> useMapSettingsVisible;
    public final LiveData<Boolean> snappingEnabled;
    public final LiveData<Boolean> averagingEnabled;
    public final LiveData<Boolean> relatedTypesEnabled;

    /**
     * The texts have no value until a source delivers one, and a MediatorLiveData listens to its
     * sources only while it is itself observed.
     */
    public final MediatorLiveData<String> accuracyText = new MediatorLiveData<>();
    public final MediatorLiveData<String> averagingText = new MediatorLiveData<>();
    public final MediatorLiveData<String> streamingText = new MediatorLiveData<>();
    public final MediatorLiveData<String> photoUploadSizeText = new MediatorLiveData<>();

    public final MutableLiveData<Event<Unit>> accuracyClicked = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> averagingClicked = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> streamingClicked = new MutableLiveData<>();
    /**
     * Unlike the other three rows, the photo size row's click is a Boolean that starts false, not
     * an Event.
     */
    public final MutableLiveData<Boolean> photoUploadSizeClicked = new MutableLiveData<>(false);
    /** True while the dialog that resets the settings to the map's is shown. */
    public final MutableLiveData<Boolean> resetDialog = new MutableLiveData<>(false);

    public SettingsUpdater(AudioStorage collectionSettings, Application application) {
        super(application);
        this.collectionSettings = collectionSettings;
        User user = SessionManager.INSTANCE.currentUser();
        // The settings belong to the user, so building this screen while signed out throws here.
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.settings = user.getUserSettings();
        this.useMapSettings = FlowLiveDataConversions.asLiveData(collectionSettings.useMapSettings);
        // True only when the map has its own collection settings; it is set once and does not
        // follow later changes.
        this.useMapSettingsVisible = new MutableLiveData<>(collectionSettings.settings != null);
        this.snappingEnabled = FlowLiveDataConversions.asLiveData((StateFlow<Boolean>) settings.snappingEnabledFlow);
        this.averagingEnabled = FlowLiveDataConversions.asLiveData((StateFlow<Boolean>) settings.averagingEnabledFlow);
        this.relatedTypesEnabled = FlowLiveDataConversions.asLiveData((StateFlow<Boolean>) settings.showRelatedTypesFlow);
        // The texts follow the switches and the unit settings they are made from.
        accuracyText.addSource(FlowLiveDataConversions.asLiveData(collectionSettings.accuracyLimit), new SettingObserver(accuracyText, this, application, 1));
        // The accuracy text depends on both the limit and the unit it is shown in, so a change to
        // either recomputes it.
        accuracyText.addSource(FlowLiveDataConversions.asLiveData(collectionSettings.linearUnit), new SettingObserver(accuracyText, this, application, 1));
        averagingText.addSource(FlowLiveDataConversions.asLiveData(settings.averagingLocationCountFlow), new SettingObserver(averagingText, this, application, 1));
        streamingText.addSource(FlowLiveDataConversions.asLiveData(collectionSettings.streamingInterval), new SettingObserver(streamingText, this, application, 1));
        // The streaming text has four sources. The interval mode picks between time and distance,
        // and the distance text also depends on the unit.
        streamingText.addSource(FlowLiveDataConversions.asLiveData(settings.streamingTimeFlow), new SettingObserver(streamingText, this, application, 1));
        // The distance flow is taken from streamingDistanceReadOnly once, when the screen is
        // built.
        streamingText.addSource(FlowLiveDataConversions.asLiveData((StateFlow) settings.streamingDistanceReadOnly.getValue()), new SettingObserver(streamingText, this, application, 1));
        streamingText.addSource(FlowLiveDataConversions.asLiveData(collectionSettings.linearUnit), new SettingObserver(streamingText, this, application, 1));
        // The photo size text has a single source, and its observer gets 0 where the others get 1.
        photoUploadSizeText.addSource(FlowLiveDataConversions.asLiveData(settings.popupAttachmentSizeFlow), new SettingObserver(photoUploadSizeText, this, application, 0));
    }

    /** Photo size row: the name of the chosen size. */
    public static void onEnabledChanged(MediatorLiveData liveData, SettingsUpdater viewModel, Application application) {
        Object size = viewModel.settings.popupAttachmentSizeFlow.getValue();
        int name;
        // The size is matched by its string form, so "Medium" picks the medium text; null or any
        // unlisted value shows the actual-size text.
        switch (size == null ? "" : size.toString()) {
            case "Small":
                name = R.string.profile_photo_upload_size_small;
                break;
            case "Medium":
                name = R.string.profile_photo_upload_size_medium;
                break;
            case "Large":
                name = R.string.profile_photo_upload_size_large;
                break;
            case "ExtraLarge":
                name = R.string.profile_photo_upload_size_extra_large;
                break;
            default:
                name = R.string.profile_photo_upload_size_actual;
                break;
        }
        liveData.setValue(application.getString(name));
    }

    /** Accuracy, averaging and streaming rows: the value in the units chosen now. */
    public static void onUnitSettingChanged(MediatorLiveData liveData, SettingsUpdater viewModel, Application application) {
        // Uses the default locale's number format with at most two fraction digits, so 10 m in
        // feet (32.8084) shows as 32.81.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        LinearUnit unit = viewModel.collectionSettings.linearUnit.getValue();
        // Targets are told apart by identity, and any text other than accuracy or averaging takes
        // the streaming branches.
        if (liveData == viewModel.accuracyText) {
            double meters = viewModel.collectionSettings.accuracyLimit.getValue();
            // The limit is stored in meters; it is converted to the chosen unit and passed with
            // the unit's abbreviation to the format string.
            liveData.setValue(application.getString(R.string.formatted_accuracy, format.format(unit.fromMeters(meters)), unit.getAbbreviation()));
        } else if (liveData == viewModel.averagingText) {
            liveData.setValue(String.valueOf(viewModel.settings.averagingLocationCountFlow.getValue()));
        } else if (viewModel.collectionSettings.streamingInterval.getValue() == StreamingIntervalOption.Distance) {
            double meters = ((Number) ((StateFlow) viewModel.settings.streamingDistanceReadOnly.getValue()).getValue()).doubleValue();
            liveData.setValue(application.getString(R.string.formatted_accuracy, format.format(unit.fromMeters(meters)), unit.getAbbreviation()));
        } else {
            int seconds = ((Number) viewModel.settings.streamingTimeFlow.getValue()).intValue();
            // Exactly 60 seconds reads as one minute; 30 and 120 both use the seconds format with
            // their own number.
            liveData.setValue(seconds == 60 ? application.getString(R.string.streaming_one_minute) : application.getString(R.string.streaming_seconds, seconds));
        }
    }
}
