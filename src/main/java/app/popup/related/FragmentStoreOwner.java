package app.popup.related;

import androidx.fragment.app.Fragment;


import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore, so view models fetched through it live as long as
 * the activity, not the fragment. Invoking it before attachment throws IllegalStateException.
 */
public final class FragmentStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreOwner(RelatedElementsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
