package app.popup.related;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


/**
 * Supplies the host activity's default ViewModelProvider factory for the stored fragment. Because
 * requireActivity throws IllegalStateException when the fragment is not attached, invoke it only
 * after attachment.
 */
public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment itemFragment;

    public FragmentFactoryProvider(RelatedElementsFragment itemFragment) {
        super(0);
        this.itemFragment = itemFragment;
    }

    @Override
    public final Object invoke() {
        return itemFragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
