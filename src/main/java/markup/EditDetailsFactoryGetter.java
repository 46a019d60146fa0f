/*
 * Zero-argument function object that, on each invoke, returns the default
 * ViewModelProvider.Factory of the activity hosting the held edit-details fragment.
 */
package markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default ViewModel factory of the fragment's activity.
 */
public final class EditDetailsFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditDetailsFactoryGetter(MarkupElementEditDetailsFragment markupElementEditDetailsFragment) {
        super(0);
        this.fragment = markupElementEditDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
