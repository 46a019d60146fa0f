/*
 * Maps a MapLoadError to the drawable shown for it, or to null for kinds that have no icon. Both
 * location-sharing errors get one of two icons, picked by the current user's
 * trackingShareLKLOnlyFlow value. GeotriggersLocationRequired gets a fixed alert icon.
 */
package app.map;

import android.content.Context;

import androidx.arch.core.util.Function;
import app.session2.SessionManager;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;

public final class LoadErrorIconMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public LoadErrorIconMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MapLoadError mapLoadError = (MapLoadError) obj;
        // Stays false when there is no current user or the flow is null, which selects the tracker
        // error icon.
        boolean shareLastKnownLocationOnly = false;
        User currentUser = SessionManager.getCurrentUser();
        if (currentUser != null) {
            kotlinx.coroutines.flow.StateFlow flow = currentUser.getUserSettings().trackingShareLKLOnlyFlow;
            if (flow != null) {
                shareLastKnownLocationOnly = (Boolean) flow.getValue();
            }
        }
        int i = shareLastKnownLocationOnly ? R.drawable.lkl : R.drawable.tracker_error_logo_24dp;
        // Any error other than the three location kinds, null included, returns null before a
        // drawable is loaded.
        if (!(mapLoadError instanceof MapLoadError.LocationSharingDenied) && !(mapLoadError instanceof MapLoadError.LocationSharingRequired)) {
            if (!(mapLoadError instanceof MapLoadError.GeotriggersLocationRequired)) {
                return null;
            }
            i = R.drawable.outline_location_alert;
        }
        Context applicationContext = this.viewModel.getApplicationContext();
        return androidx.core.content.ContextCompat.getDrawable(applicationContext, i);
    }
}
