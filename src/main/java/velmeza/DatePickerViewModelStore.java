/*
 * Zero-argument function object that, on each invoke, resolves a view model store for the held
 * date picker fragment through requireViewModelStore, passing along a label string. The store is
 * fetched lazily, at call time, rather than at construction.
 */
package velmeza;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DatePickerViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public DatePickerViewModelStore(final DatePickerFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
