/*
 * Zero-argument function object that, when invoked, returns the result of
 * FragmentUtilsKt.requireViewModelStore for the held edit-details fragment.
 */
package markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of the fragment's activity.
 */
public final class EditDetailsViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditDetailsViewModelStoreGetter(MarkupElementEditDetailsFragment markupElementEditDetailsFragment) {
        super(0);
        this.fragment = markupElementEditDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // The second argument is the Kotlin expression requireActivity().viewModelStore written
        // out as plain text, not an expression that is evaluated.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
