/*
 * Returns, on each call, the default creation extras of the activity that hosts the
 * download-map-area fragment, for building view models at activity scope.
 */
package app.mapdownload;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke reads the activity's default creation extras afresh; nothing is cached.
 */
public final class ParentViewModelSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentViewModelSupplier(DownloadMapAreaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment has no activity when this
        // is called.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
