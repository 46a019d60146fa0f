/*
 * Returns the ViewModelStore that FragmentUtilsKt.requireViewModelStore gives for the held
 * download-map-area fragment and the fixed text argument, each time it is invoked.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public DownloadViewModelStoreSupplier(DownloadMapAreaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The store is looked up anew on every call; this object keeps nothing but the fragment.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
