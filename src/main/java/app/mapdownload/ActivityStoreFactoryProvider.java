/*
 * Lazily yields the creation extras of the fragment's host activity, resolved anew on every invoke
 * from the fragment kept at construction, with no caching between calls.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreFactoryProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    @Override
    public final CreationExtras invoke() {
        // Must run while the fragment is attached, or requireActivity throws IllegalStateException
        // instead of returning extras.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ActivityStoreFactoryProvider(DownloadMapAreaFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }
}
