/*
 * A zero-argument Kotlin lambda returning the default CreationExtras of the activity hosting the
 * given fragment; together with ActivityViewModelStoreProvider it supplies what a
 * ViewModelProvider needs to create an activity-scoped view model.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityAccessor extends Lambda implements Function0 {
    
    public final Fragment fragment;
    
    public FragmentActivityAccessor(SimulatedGpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
    
}
