/*
 * A no-argument function that always returns the fragment it was built with. This makes the
 * fragment available as a deferred value to lazy view-model wiring.
 */
package com.esri.fieldmaps.editing.editmultiple;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
