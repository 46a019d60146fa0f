/*
 * Returns, on each invoke, whatever FragmentUtilsKt.requireViewModelStore gives for the fragment
 * and the label string; Lambda(0) records the zero arity of this no-argument function.
 */
package app.basemap;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.browse.basemaps.DownloadBasemapFragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(DownloadBasemapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
