/*
 * Returns the fragment given to its constructor each time it is invoked, serving as the owner
 * source for the view model lookup in TracksDisplayOptionsFragment.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
