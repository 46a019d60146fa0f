/*
 * Returns the fragment it was constructed with, unchanged, on every call; it is the first link of
 * the lazy store-owner chain that MapAreasFragment builds.
 */
package com.esri.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapAreasFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapAreasFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
