/*
 * Holds the state behind the dropped-pin details screen: the pin point, its graphic, the map view
 * model hosting it, the signed-in user's settings, and three LiveData pairs for title, formatted
 * data and copy events. Each pair is one object exposed under two names, so writes to the mutable
 * field reach observers of the plain one. Construction requires a signed-in user.
 */
package app.identify3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

import app.map.MapViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.dialog.host.Event;

public final class DroppedPinViewModel extends AndroidViewModel {
    public final Point droppedPoint;
    public final Graphic graphic;
    public final MapViewModel mapHost;
    public final AppSettings2 userSettings;
    public final MutableLiveData<String> mutableTitle;
    public final MutableLiveData title;
    public final MutableLiveData<String> mutableData;
    public final MutableLiveData data;
    public final MutableLiveData<Event<CopyData>> mutableResult;
    public final MutableLiveData result;

    /**
     * Throws IllegalArgumentException when SessionManager has no current user; that user's
     * settings are read once here and later drive coordinate formatting.
     */
    public DroppedPinViewModel(Application application, Point droppedPoint, Graphic graphic, MapViewModel mapHost) {
        super(application);
        this.droppedPoint = droppedPoint;
        this.graphic = graphic;
        this.mapHost = mapHost;
        User currentUser = SessionManager.getCurrentUser();
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.userSettings = currentUser.getUserSettings();
        // title and data start as empty strings, while result starts with no value, so its
        // observers receive nothing until the first copy event is set.
        this.mutableTitle = new MutableLiveData<>("");
        this.title = this.mutableTitle;
        this.mutableData = new MutableLiveData<>("");
        this.data = this.mutableData;
        this.mutableResult = new MutableLiveData<>();
        this.result = this.mutableResult;
    }

    /**
     * Title and text of one copy request, compared by value on both fields.
     */
    public static final class CopyData {
        public final String title;
        public final String data;

        public CopyData(String title, String data) {
            this.title = title;
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CopyData)) {
                return false;
            }
            CopyData copyData = (CopyData) other;

            if (!Intrinsics.areEqual(this.title, copyData.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, copyData.data)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: title "a" (hash 97) and data "b" (hash 98) give 97 * 31 + 98 = 3105.
            int hash = this.title.hashCode();
            return (hash * 31) + this.data.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("CopyData(title=");
            sb.append(this.title);
            sb.append(", data=");
            java.lang.String str = this.data;

            sb.append(str);
            sb.append(")");
            return sb.toString();
        }
    }
}
