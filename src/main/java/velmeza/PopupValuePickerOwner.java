/*
 * Zero-argument function object that, on each invoke, returns the default view model creation
 * extras of the activity hosting the held value picker fragment. requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package velmeza;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopupValuePickerOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public PopupValuePickerOwner(final PopupValuePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
