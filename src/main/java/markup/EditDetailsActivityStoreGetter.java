/*
 * Zero-argument function object that keeps the edit-details fragment and, each time it is invoked,
 * asks that fragment's activity for its default ViewModel creation extras.
 */
package markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of the fragment's activity.
 */
public final class EditDetailsActivityStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditDetailsActivityStoreGetter(MarkupElementEditDetailsFragment markupElementEditDetailsFragment) {
        super(0);
        this.fragment = markupElementEditDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment has no activity, so
        // invoke must run only while it is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
