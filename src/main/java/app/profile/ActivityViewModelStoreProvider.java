package app.profile;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore, so view models created through it are shared across
 * that activity's fragments.
 */
public final class ActivityViewModelStoreProvider extends Lambda implements ActionSupplier {
    
    public final Fragment fragment;
    
    public ActivityViewModelStoreProvider(SimulatedGpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
    
}
