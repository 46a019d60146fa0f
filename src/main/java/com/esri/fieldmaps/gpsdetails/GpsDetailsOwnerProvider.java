/*
 * Returns the fragment it was given, unchanged, as the owner for the GPS details view model
 * lookup; GpsDetailsViewModelStoreOwnerProvider reads it through the owner lazy.
 */
package com.esri.fieldmaps.gpsdetails;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsDetailsOwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public GpsDetailsOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels;
    }
}
