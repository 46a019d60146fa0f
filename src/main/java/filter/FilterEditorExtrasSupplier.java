package filter;

import androidx.fragment.app.Fragment;

/**
 * Supplies the creation extras of the filter editor's holder view model: the activity's, so it is shared.
 */
public final class FilterEditorExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FilterEditorExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
