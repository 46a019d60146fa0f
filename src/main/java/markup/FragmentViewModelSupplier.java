/*
 * Supplies, on each invoke, the default CreationExtras of the activity hosting a
 * MarkupLayersFragment.
 */
package markup;

import com.esri.fieldmaps.markup.MarkupLayersFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelSupplier(MarkupLayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is detached, so invoke only while it is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
