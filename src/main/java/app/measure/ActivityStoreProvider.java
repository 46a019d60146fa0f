package app.measure;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

/** The view model store of the measure screen's activity (where the details view model lives). */
public final class ActivityStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
