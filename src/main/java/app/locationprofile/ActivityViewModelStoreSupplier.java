/*
 * Zero-argument function that returns the host activity's ViewModelStore, so view models created
 * through it belong to the activity.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;


public final class ActivityViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(BaseSpatialReferencePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment is not attached.
        return fragment.requireActivity().getViewModelStore();
    }
}
