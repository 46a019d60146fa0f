/*
 * Routes a dialog button click to one of two actions, chosen by kind, casting the stored owner and
 * argument to the types that action needs. Kind 0 restarts tracking on a MainFragment with a
 * TrackingState2. Any other kind removes a LocationProfile through the LocationProfilesFragment's
 * profile repository.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.map.TrackingState2;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0: retry tracking from MainFragment; otherwise apply a location profile.
    public final int kind;
    public final Fragment owner;
    public final Object argument;

    /**
     * The parameter order differs from the field order. Callers must pair each kind with matching
     * owner and argument types, or the casts in onClick throw ClassCastException.
     */
    public DialogClickListener(Fragment fragment, Object argument, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.argument;
        Fragment obj2 = this.owner;
        switch (this.kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) obj2;
                TrackingState2 trackingState2 = (TrackingState2) obj;
                // Both callbacks are bound to the same fragment, and only the action callback
                // carries the tracking state.
                mainFragment.startRaldetorTracking(new ExecuteMainFragmentAction(mainFragment, trackingState2), new ConsumeResult(mainFragment));
                return;
            default:
                LocationProfile locationProfile = (LocationProfile) obj;
                LocationProfilesFragment locationProfilesFragment = (LocationProfilesFragment) obj2;
                // The clicked button index i is not read, so any button wired to this listener
                // removes the profile.
                locationProfilesFragment.getViewModel().profileRepository.removeLocationProfile(locationProfile);
                return;
        }
    }
}
