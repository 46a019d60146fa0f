/*
 * Zero-argument callback that passes the fragment and the label "requireActivity().viewModelStore"
 * to FragmentUtilsKt.requireViewModelStore and returns its result unchanged. The store is
 * therefore resolved each time the callback is invoked.
 */
package app.sync;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.sync.SyncFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public SyncStoreProducer(final SyncFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
