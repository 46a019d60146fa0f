/*
 * Zero-argument function returning the host activity's default ViewModelProvider.Factory, read on
 * each call through requireActivity, so it throws IllegalStateException if the fragment is not
 * attached to an activity.
 */
package melriria.details;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.melriria.details.FloorDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FloorDetailsDefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment $fragment;

    public FloorDetailsDefaultFactoryProvider(FloorDetailsFragment floorDetailsFragment) {
        super(0);
        this.$fragment = floorDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
