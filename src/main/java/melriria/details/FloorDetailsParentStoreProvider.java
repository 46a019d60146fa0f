/*
 * Zero-argument function returning the default CreationExtras of the fragment's host activity,
 * read afresh on each invoke through requireActivity, which throws IllegalStateException when the
 * fragment has no activity.
 */
package melriria.details;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.melriria.details.FloorDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloorDetailsParentStoreProvider extends Lambda implements Function0 {
    public final Fragment $fragment;

    public FloorDetailsParentStoreProvider(FloorDetailsFragment floorDetailsFragment) {
        super(0);
        this.$fragment = floorDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
