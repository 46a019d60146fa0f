/*
 * Returns the host activity's default ViewModel creation extras on each call, looked up through
 * the stored fragment at that moment rather than captured when the object is built.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    public ActivityFactoryProvider(DownloadMapAreaFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached when this runs,
        // so invoke must happen while it is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
