/*
 * Zero-argument function that returns the default view-model provider factory of the activity
 * hosting the given GPS details fragment.
 */
package app.gps;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.gpsdetails.GpsDetailsFragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryLookup extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentFactoryLookup(GpsDetailsFragment gpsDetailsFragment) {
        super(0);
        this.fragment = gpsDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // The lookup runs at each invoke; requireActivity throws IllegalStateException if the
        // fragment is not attached then.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
