/*
 * Holds popup state as public mutable fields that start null and are set by callers after
 * construction. The constructor only checks the application, so readers must handle fields that
 * are not yet assigned.
 */
package popupui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Point;

import app.location.LocationSample;
import app.map.MapViewModel;
import app.map.NavigationMode;

public final class PopupViewModel extends AndroidViewModel {
    public MapViewModel settings;
    public PopupHistory history;
    public PopupContainerViewModel.PopupActions popupProvider;
    public Point location;
    public NavigationMode sourceModel;
    public LiveData<UnitSystem> unitSystemLiveData;
    public LiveData<LocationSample> popupStateLiveData;

    public PopupViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }
}
