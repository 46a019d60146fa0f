/*
 * A no-argument function that returns the default CreationExtras of the map-area picker fragment's
 * host activity. requireActivity throws IllegalStateException if the fragment is not attached when
 * it is invoked.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreaOwnerSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public MapAreaOwnerSupplier(MapAreaPickerFragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
