package app.popup.related;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's default CreationExtras for the stored fragment. The value is read
 * on each invocation, not at construction, and the call throws IllegalStateException if the
 * fragment is not attached at that moment.
 */
public final class FragmentDetailsOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentDetailsOwner(RelatedElementsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
