/*
 * Returns the ViewModelStore that FragmentUtilsKt.requireViewModelStore gives for the
 * download-map-area fragment given at construction, passing it the same fixed text argument on
 * every call.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreSupplier(DownloadMapAreaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment is read only at call time, so its state then decides the result.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
