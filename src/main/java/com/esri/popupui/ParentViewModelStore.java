/*
 * Supplies the hosting activity's default creation extras on each call; requireActivity throws
 * IllegalStateException when the fragment is not attached to an activity.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStore extends Lambda implements Function0 {

    public final Fragment fragment;

    public ParentViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
