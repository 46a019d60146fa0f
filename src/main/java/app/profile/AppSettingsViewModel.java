/*
 * Backs the app settings screen. The constructor seeds LiveData from shared preferences, from the
 * current user's AppSettings2 and from display metrics. Each setter updates its LiveData and
 * persists the change, and returns early when the new value equals the current one, so repeated
 * toggles cause no writes. applyProxySettings pushes proxy settings to RequestConfiguration and is
 * called by setProxyInfoEnabled after saving; host and port are only read here from their
 * LiveData. The *State fields and soldaNiaMaxResultsText are the same objects as their mutable
 * counterparts, exposed under a second name.
 */
package app.profile;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.build.BuildUtils;
import app.dialog.DialogRequest;
import app.dialog.host.Event;
import app.map.AppUtilKt;
import app.session2.SessionManager;
import app.settings2.AppSettings;
import app.settings2.AppSettings2;
import app.utils.MapUtils;

import com.esri.account.User;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.fieldmaps.beta.R;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class AppSettingsViewModel extends AndroidViewModel {
    /** The TCP/IP receiver's host text under the TCP/IP GPS row; empty until one is set. */
    public final MutableLiveData<String> tcpIpHostText = new MutableLiveData<>();
    /** The simulated receiver's summary text under the simulated GPS row; empty until one is set. */
    public final MutableLiveData<String> simulateGpsText = new MutableLiveData<>();
    /** The TCP/IP GPS row is a developer option: hidden outside debug builds. */
    public final boolean tcpIpGpsHidden = !BuildUtils.isDebugBuild();
    /** The screen's description text; none by default. */
    public String descriptionText;
    
    public final MutableLiveData<Boolean> isBusy;
    public final MutableLiveData<String> soldaNiaMaxResultsInput;
    public final MutableLiveData soldaNiaMaxResultsText;
    
    public final MutableLiveData<Boolean> proxyEnabled;
    public final MutableLiveData proxyEnabledState;
    
    public final MutableLiveData<String> proxyHost;
    public final MutableLiveData proxyHostState;
    
    public final MutableLiveData<Integer> proxyPort;
    public final MutableLiveData proxyPortState;
    public final androidx.lifecycle.MediatorLiveData proxyPortText;
    
    public final MutableLiveData<Event<DialogRequest>> navigationEvent;
    public final MutableLiveData navigationEventState;
    
    public final MutableLiveData<Event<DialogRequest>> errorEvent;
    public final MutableLiveData errorEventState;
    
    public final AppSettings2 deviceSettings;
    public final MutableLiveData<Boolean> simulatedGpsEnabled;
    public final MutableLiveData<Boolean> tcpIpGpsEnabled;
    public final MutableLiveData<Boolean> tcpIpGpsHostIpEditable;
    
    public final boolean isDeveloperBuild;
    
    public final MutableLiveData<Boolean> showContingentValueScores;
    public final MutableLiveData showContingentValueScoresState;
    
    public final String deviceSizeTitle;
    public final MutableLiveData deviceSizeText;
    
    @SuppressWarnings("unchecked")
    public AppSettingsViewModel(Application application) {
        super(application);
        
        isBusy = new MutableLiveData<>(false);
        // Starts empty and is overwritten at the end of the constructor with the stored
        // max-results value, read as an int with default 500 and stored as text; with no saved
        // value it becomes "500".
        soldaNiaMaxResultsInput = new MutableLiveData<>("");
        soldaNiaMaxResultsText = soldaNiaMaxResultsInput;
        
        proxyEnabled = new MutableLiveData<>(
                AppSettings.getPreferences().getBoolean("setting_is_proxy_info_enabled", false));
        proxyEnabledState = proxyEnabled;
        
        // Null when no host has been saved.
        proxyHost = new MutableLiveData<>(AppSettings.getPreferences().getString("setting_proxy_host", null));
        proxyHostState = proxyHost;
        
        proxyPort = new MutableLiveData<>(AppSettings.getProxyPort());
        proxyPortState = proxyPort;
        
        // Mirrors proxyPortState as text through IntToStringMapper: a port of 8080 shows as "8080"
        // and a null port as an empty string.
        proxyPortText = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map((androidx.lifecycle.LiveData<Object>) proxyPortState, new IntToStringMapper<Object, Object>()::apply);
        
        navigationEvent = new MutableLiveData<>();
        navigationEventState = navigationEvent;
        
        errorEvent = new MutableLiveData<>();
        errorEventState = errorEvent;
        
        // A signed-in user is required; with none the constructor throws IllegalArgumentException
        // before any GPS flag is read.
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        deviceSettings = user.getUserSettings();
        
        // The three GPS flags are snapshots of the settings flows taken at construction; the flows
        // are not observed here afterwards.
        simulatedGpsEnabled = new MutableLiveData<>((Boolean) deviceSettings.simulatedGpsEnabledFlow.getValue());
        tcpIpGpsEnabled = new MutableLiveData<>(deviceSettings.tcpIpGpsEnabledFlow.getValue());
        tcpIpGpsHostIpEditable = new MutableLiveData<>(deviceSettings.tcpIpGpsHostIpEditableFlow.getValue());
        
        isDeveloperBuild = BuildUtils.isDebugBuild();
        
        showContingentValueScores = new MutableLiveData<>(AppSettings.getPreferences()
                .getBoolean("setting_show_contingent_value_scores", false));
        showContingentValueScoresState = showContingentValueScores;
        
        // The isTablet boolean resource selects the tablet or the phone title string.
        deviceSizeTitle = AppUtilKt.applicationResources(this).getString(
                AppUtilKt.applicationResources(this).getBoolean(R.bool.isTablet)
                        ? R.string.developer_settings_device_size_tablet_title
                        : R.string.developer_settings_device_size_phone_title
        );
        final MutableLiveData<String> deviceSizeText = new MutableLiveData<>();
        this.deviceSizeText = deviceSizeText;
        
        // Screen size in dp
        final DisplayMetrics displayMetrics = AppUtilKt.applicationResources(this).getDisplayMetrics();
        // Converts pixels to dp by dividing by the system density and truncating: 1080 px at
        // density 2.75 gives 392 dp (392.7 truncated). A zero pixel size stays 0 without dividing.
        final int widthDp = (int) (displayMetrics.widthPixels == 0 ? 0f
                : displayMetrics.widthPixels / Resources.getSystem().getDisplayMetrics().density);
        final int heightDp = (int) (displayMetrics.heightPixels == 0 ? 0f
                : displayMetrics.heightPixels / Resources.getSystem().getDisplayMetrics().density);
        final String format = AppUtilKt.applicationResources(this).getString(R.string.developer_settings_device_size_format);
        // The format string receives width first, then height.
        deviceSizeText.setValue(String.format(format, widthDp, heightDp));
        
        soldaNiaMaxResultsText.setValue(String.valueOf(
                AppSettings.getPreferences().getInt("setting_utility_network_max_results", 500)));
    }
    
    /**
     * Persists the proxy flag, then reapplies the proxy so the change takes effect at once; a
     * value equal to the current one writes nothing and does not reapply.
     */
    public final void setProxyInfoEnabled(boolean isEnabled) {
        // The boolean is boxed before the comparison, so a null LiveData value never counts as
        // equal and the update goes ahead.
        if (Objects.equals(isEnabled, proxyEnabled.getValue())) {
            return;
        }
        
        proxyEnabled.setValue(isEnabled);
        
        SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
        editor.putBoolean("setting_is_proxy_info_enabled", isEnabled);
        editor.apply();
        
        applyProxySettings();
    }
    
    /**
     * Same pattern as the proxy flag, with no further side effect after saving.
     */
    public final void setShowContingentValueScores(boolean isEnabled) {
        if (Objects.equals(isEnabled, showContingentValueScores.getValue())) {
            return;
        }
        
        showContingentValueScores.setValue(isEnabled);
        
        SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
        editor.putBoolean("setting_show_contingent_value_scores", isEnabled);
        editor.apply();
    }
    
    /**
     * Updates the LiveData first, then hands the value to the user's settings object.
     */
    public final void setSimulatedGpsEnabled(boolean value) {
        if (Objects.equals(value, simulatedGpsEnabled.getValue())) {
            return;
        }
        simulatedGpsEnabled.setValue(value);
        deviceSettings.setSimulatedGpsEnabled(value);
    }
    
    /**
     * Writes through the settings delegate found by property reference 14 of AppSettings2. Turning
     * the option off also deactivates GPS devices; turning it on activates none.
     */
    public final void setTcpIpGpsEnabled(boolean value) {
        if (Objects.equals(value, tcpIpGpsEnabled.getValue())) {
            return;
        }
        
        tcpIpGpsEnabled.setValue(value);
        AppSettings2 settings = deviceSettings;
        KProperty<Object> property = AppSettings2.propertyRefs[14];
        settings.tcpIpGpsEnabled.getValue(settings, property).setValue(value);
        
        if (!value) {
            settings.deactivateGpsDevices();
        }
    }
    
    /**
     * Same steps as setTcpIpGpsEnabled, using property reference 15; turning editing off also
     * deactivates GPS devices.
     */
    public final void setTcpIpGpsHostIpEditable(boolean value) {
        if (Objects.equals(value, tcpIpGpsHostIpEditable.getValue())) {
            return;
        }
        
        tcpIpGpsHostIpEditable.setValue(value);
        AppSettings2 settings = deviceSettings;
        KProperty<Object> property = AppSettings2.propertyRefs[15];
        settings.tcpIpGpsHostIpEditable.getValue(settings, property).setValue(value);
        
        if (!value) {
            settings.deactivateGpsDevices();
        }
    }
    
    /**
     * Reads the current flag, host and port from their LiveData and passes them to
     * RequestConfiguration.setProxyInfo. A false or null flag, a host that is null or that
     * nullIfEmpty turns to null, or a null port each send a null host with port 0 instead. For
     * example, enabled with host "proxy" and port 8080 sends ("proxy", 8080), while the same
     * settings with a null port send (null, 0).
     */
    public final void applyProxySettings() {
        Boolean enabled = (Boolean) proxyEnabledState.getValue();
        boolean isEnabled = enabled == null ? Boolean.FALSE : enabled;
        String host = (String) proxyHostState.getValue();
        if (host != null) {
            host = MapUtils.nullIfEmpty(host);
        }
        Integer port = (Integer) proxyPortState.getValue();
        if (!isEnabled || host == null || port == null) {
            RequestConfiguration.setProxyInfo(null, 0);
        } else {
            RequestConfiguration.setProxyInfo(host, port);
        }
    }
    
    /**
     * Turns a possibly null Integer into text and gives an empty string for null, so the result is
     * never null.
     */
    public static final class IntToStringMapper<I, O> implements androidx.arch.core.util.Function<I, O> {
        
        @Override
        @SuppressWarnings("unchecked")
        public final O apply(I input) {
            Integer integer = (Integer) input;
            String output = integer != null ? integer.toString() : null;
            return (O) (output != null ? output : "");
        }
    }
    
}
