/*
 * Lazy supplier returning the hosting activity's ViewModelStore through
 * FragmentUtilsKt.requireViewModelStore, so view models looked up with it are shared with the
 * activity rather than scoped to the fragment.
 */
package app.measure;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.measure.MeasureFragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(MeasureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
