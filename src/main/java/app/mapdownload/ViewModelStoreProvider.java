/*
 * Hands back a ViewModelStore for the fragment by delegating to
 * FragmentUtilsKt.requireViewModelStore with the fragment and a label string, on each invoke.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(DownloadMapAreaFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // The fragment is read at invoke time, so the store is looked up on every call rather than
        // cached in this object.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
