/*
 * Supplies the default view model creation extras of the activity that hosts a legend fragment.
 * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
 */
package app.legend;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.legend.LegendFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivitySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivitySupplier(LegendFragment fragm) {
        super(0);
        fragment = fragm;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
