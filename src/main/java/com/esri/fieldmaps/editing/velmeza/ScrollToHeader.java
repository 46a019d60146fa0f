/*
 * Handles each result event of the picker. Given a SwitchItem header, it looks that header up in
 * the adapter's current list. When the header is found, it launches a coroutine on the main
 * dispatcher in the fragment's lifecycle scope and hands the position and the binding to
 * DelayedIndexUpdateLambda.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.databinding4.PopupValuePickerFragmentBinding;
import app.dialog.host.SwitchItem;



import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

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
        Integer index = adapter.getCurrentList().indexOf(header);
        // indexOf compares with equals; -1 means the header is not in the displayed list, and then
        // nothing is launched.
        if (index.intValue() == -1) {
            index = null;
        }
        if (index != null) {
            // Copied into a plain int so the lambda captures an effectively final value; for
            // example, a header at position 2 launches with 2.
            int delayedIndex = index;
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new DelayedIndexUpdateLambda(binding, delayedIndex).invoke(c));
        }
        return kotlin.Unit.INSTANCE;
    }
}
