/*
 * Zero-argument function that returns the ViewModelStore of the fragment's host activity, so view
 * models resolved through it live at activity scope; requireActivity throws IllegalStateException
 * when the fragment is unattached.
 */
package melriria.details;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.melriria.details.FloorDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloorDetailsActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment $fragment;

    public FloorDetailsActivityStoreProvider(FloorDetailsFragment floorDetailsFragment) {
        super(0);
        this.$fragment = floorDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getViewModelStore();
    }
}
