package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.esri.account.User;

import app.session2.SessionManager;
import app.settings2.AppSettings2;

/**
 * View model of the averaging settings dialog (averaging_settings_fragment): the number of
 * locations averaged for a point, as the text being edited, starting from the user's setting.
 * Saving (ActionClickListener) stores it when it is a whole number of at least 2.
 */
public final class AveragingViewModel extends AndroidViewModel {
    public final MutableLiveData<String> countText;

    public AveragingViewModel(Application application) {
        super(application);
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        AppSettings2 settings = user.getUserSettings();
        this.countText = new MutableLiveData<>(String.valueOf(settings.averagingLocationCountFlow.getValue()));
    }
}
