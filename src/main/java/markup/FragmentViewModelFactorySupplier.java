/*
 * Supplies, on each invoke, the default ViewModel provider factory of the activity hosting a
 * MarkupLayersFragment.
 */
package markup;

import com.esri.fieldmaps.markup.MarkupLayersFragment;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactorySupplier(MarkupLayersFragment markupLayersFragment) {
        super(0);
        this.fragment = markupLayersFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while it is attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
