/*
 * Each invoke asks the activity hosting the held main fragment for its default ViewModel provider
 * factory; no result is cached, and requireActivity throws when the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelFactoryLookup2 extends Lambda implements Function0 {
    public final Fragment activity;

    public MainFragmentViewModelFactoryLookup2(MainFragment mainFragment) {
        super(0);
        this.activity = mainFragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return this.activity.requireActivity().getDefaultViewModelProviderFactory();
    }
}
