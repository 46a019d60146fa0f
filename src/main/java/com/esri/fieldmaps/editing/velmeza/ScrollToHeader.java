package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.databinding4.PopupValuePickerFragmentBinding;
import app.dialog.host.SwitchItem;

import aa.j_2;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Handles a header event by scrolling the picker list to that header when the adapter currently
 * holds it.
 */
public final class ScrollToHeader extends Lambda implements Function1 {

    public final PopupValuePickerFragment.ValueListAdapter adapter;
    public final PopupValuePickerFragment fragment;
    public final PopupValuePickerFragmentBinding binding;

    public ScrollToHeader(final PopupValuePickerFragment.ValueListAdapter adapter, final PopupValuePickerFragment fragment, final PopupValuePickerFragmentBinding binding) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
        this.binding = binding;
    }
    @Override
    public final Object invoke(final Object o) {
        SwitchItem header = (SwitchItem) o;
        // If it exists, scroll to the corresponding item.
        Integer index = adapter.d.f.indexOf(header);
        // indexOf returns -1 when the header is absent. That becomes null, so no scroll is
        // scheduled.
        if (index.intValue() == -1) {
            index = null;
        }
        if (index != null) {
            int delayedIndex = index;
            LifecycleCoroutineScopeImpl scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
            // The scroll is deferred to a coroutine launched in the scope returned for the
            // fragment.
            j_2.k(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, null, new DelayedIndexUpdateLambda(binding, delayedIndex, null), 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
