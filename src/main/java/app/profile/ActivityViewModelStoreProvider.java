/*
 * A zero-argument Kotlin lambda that returns the ViewModelStore of the activity hosting the given
 * fragment, so view models looked up through it are held at activity scope rather than fragment
 * scope.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;
    
    public ActivityViewModelStoreProvider(SimulatedGpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
    
}
