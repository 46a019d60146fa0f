/*
 * Returns the default ViewModelProvider.Factory of the fragment's host activity each time it is
 * invoked, reading the activity through the stored fragment at call time.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // works only while it is.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public FragmentDefaultFactoryProvider(DownloadMapAreaFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }
}
