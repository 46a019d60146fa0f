package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.esri.account.User;

import app.session2.SessionManager;
import app.settings2.AppSettings2;

/**
 * View model of the cellular data settings (cellular_data_settings): whether syncing and
 * downloading may use cellular data, read from the signed-in user's settings; the switches write
 * those settings back.
 */
public final class CellularSettingsViewModel extends AndroidViewModel {
    public final AppSettings2 settings;
    public final LiveData<Boolean> syncOnCellular;
    public final LiveData<Boolean> downloadOnCellular;

    public CellularSettingsViewModel(Application application) {
        super(application);
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.settings = user.getUserSettings();
        this.syncOnCellular = FlowLiveDataConversions.asLiveData(settings.syncOnCellularFlow);
        this.downloadOnCellular = FlowLiveDataConversions.asLiveData(settings.downloadOnCellularFlow);
    }
}
