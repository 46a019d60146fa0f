/*
 * A ViewModelProvider factory that builds one of two view models, picked by which constructor set
 * kind. Kind 0 builds a MainViewModel from the application, the compass navigation view model and
 * the default coroutine dispatcher. Kind 1 builds a LocationProfileDetailsViewModel from the
 * profile held by a LocationProfileViewModel, and clears that field once the profile has been
 * taken.
 */
package com.esri.fieldmaps;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.compass.CompassNavigationViewModel;
import app.locationprofile.LocationProfileDetailsViewModel;
import app.locationprofile.LocationProfileViewModel;
import com.esri.agsutilities.locationsettings.LocationProfile;

public final class ViewModelFactoryMultiplexer extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
    // 0 builds a MainViewModel, 1 a LocationProfileDetailsViewModel.
    public final int kind;
    public final Application application;
    /**
     * Holds either a CompassNavigationViewModel or a LocationProfileViewModel, matching kind.
     * create casts it back to that type.
     */
    public final ViewModel argument;

    public ViewModelFactoryMultiplexer(Application application, CompassNavigationViewModel compassNavigationViewModel) {
        super();
        this.kind = 0;
        this.application = application;
        this.argument = compassNavigationViewModel;
    }

    public ViewModelFactoryMultiplexer(Application application, LocationProfileViewModel locationProfileViewModel) {
        super();
        this.kind = 1;
        this.application = application;
        this.argument = locationProfileViewModel;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // The requested modelClass is never checked, so the caller must ask for the class that
        // matches kind, or it receives a different view model type.
        switch (this.kind) {
            case 0:
                return new MainViewModel(this.application, (CompassNavigationViewModel) this.argument, kotlinx.coroutines.Dispatchers.getDefault());
            // Only the constructors set kind, to 0 or 1, so this branch handles kind 1.
            default:
                LocationProfileViewModel profileViewModel = (LocationProfileViewModel) this.argument;
                LocationProfile locationProfile = profileViewModel.profile;
                if (locationProfile != null) {
                    LocationProfileDetailsViewModel detailsViewModel = new LocationProfileDetailsViewModel(this.application, locationProfile);
                    // The profile is handed over at most once. A second create on the same factory
                    // finds null and throws IllegalArgumentException.
                    profileViewModel.profile = null;
                    return detailsViewModel;
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
        }
    }
}
