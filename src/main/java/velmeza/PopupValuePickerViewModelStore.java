/*
 * Zero-argument function object that returns the hosting activity's ViewModelStore for the held
 * value picker fragment, so view models obtained through it are scoped to the activity.
 * requireActivity throws IllegalStateException if the fragment is detached when it is invoked.
 */
package velmeza;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopupValuePickerViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public PopupValuePickerViewModelStore(final PopupValuePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
