/*
 * Supplies the host activity's default ViewModelProvider.Factory when invoked, so view models
 * resolved with it are built by the activity's factory.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public DefaultFactoryProvider(DownloadMapAreaFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Looked up on each call; invoking while the fragment is detached makes requireActivity
        // throw IllegalStateException.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
