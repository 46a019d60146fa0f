package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the activity for its default factory on every call. The result is not cached.
 */
public final class ActivityViewModelFactoryLookup extends Lambda implements Function0 {
    public final Fragment activity;

    public ActivityViewModelFactoryLookup(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return this.activity.requireActivity().getDefaultViewModelProviderFactory();
    }
}
