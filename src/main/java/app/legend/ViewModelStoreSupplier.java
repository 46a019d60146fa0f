/*
 * Returns the ViewModelStore of the host activity rather than of the fragment, so view models kept
 * there live as long as the activity. requireActivity throws if the fragment is detached.
 */
package app.legend;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.legend.LegendFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(LegendFragment fragm) {
        super(0);
        fragment = fragm;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
