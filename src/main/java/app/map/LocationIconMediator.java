/*
 * Chooses the location button icon from location permission, tracking, map-fixed and auto-pan
 * state, and exposes it through a MediatorLiveData. invoke creates the mediator and registers an
 * observer on each of the three view-model LiveData values that createLocationIcon reads. It
 * passes the mediator, view model and application to each observer.
 */
package app.map;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import defaults.ActionDefaults;
import app.browse.BrowseObserver;
import app.browse.MultiObserver;
import app.browse2.KindDispatchObserver;
import app.dialog.host.PermissionHelper;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.beta.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationIconMediator extends Lambda implements Function0 {
    public final Application application;
    public final MapViewModel viewModel;

    public LocationIconMediator(Application application, MapViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        this.application = application;
    }

    public static final Drawable createLocationIcon(Application application, MapViewModel viewModel) {
        var companion = MapViewModel.Companion;
        int iconId;
        boolean locationEnabled;

        // Only an explicit false disables tracking; a null tracking value still counts as enabled
        // when permission is Granted.
        if (PermissionHelper.getLocationStatus() == PermissionHelper.PermissionState.Granted && !Intrinsics.areEqual(viewModel.trackingEnabledLiveData.getValue(), false)) {
            locationEnabled = true;
        } else {
            locationEnabled = false;
        }

        // mapFixed must be exactly true; null or false falls to the not-fixed icon.
        if (locationEnabled && Intrinsics.areEqual(viewModel.mapFixedLiveData.getValue(), true)) {
            LiveData autoPanMode = viewModel.autoPanModeLiveData;
            if (autoPanMode.getValue() == LocationDisplay.AutoPanMode.RECENTER) {
                iconId = R.drawable.gps_fixed_24dp;
            } else if (autoPanMode.getValue() == LocationDisplay.AutoPanMode.OFF) {
                iconId = R.drawable.gps_autopan_off_24dp;
            } else if (autoPanMode.getValue() == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION) {
                iconId = R.drawable.compass_action_icon;
            } else {
                // Any other auto-pan mode, such as NAVIGATION, or a null value gets the not-fixed
                // icon.
                iconId = R.drawable.gps_not_fixed_24dp;
            }
        } else {
            iconId = R.drawable.gps_not_fixed_24dp;
        }
        // Resolves the chosen drawable id through ActionDefaults.ActionIcons with the application
        // context.
        return ActionDefaults.ActionIcons.getIcon(application, iconId);
    }

    @Override
    public final Object invoke() {
        // Starts with no value until something sets one.
        MediatorLiveData out = new MediatorLiveData();
        MapViewModel model = this.viewModel;

        out.addSource(model.autoPanModeLiveData, new BrowseObserver(11, out, model, this.application));
        out.addSource(model.mapFixedLiveData, new KindDispatchObserver(9, out, model, this.application));
        out.addSource(model.trackingEnabledLiveData, new MultiObserver(out, model, this.application, 3));

        return out;
    }
}
