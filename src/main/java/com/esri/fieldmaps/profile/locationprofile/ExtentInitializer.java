/*
 * Runs a ViewpointChangedUpdate for the fragment inside the fragment's lifecycle scope, so the
 * work stops when that scope ends. Each call launches a new instance, and the call returns Unit.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.map.MapUtils;

/**
 * Launches the viewpoint update coroutine in the fragment's lifecycle scope.
 */
public final class ExtentInitializer extends Lambda implements Function0 {
    public final ExtentPickerFragment fragment;

    public ExtentInitializer(ExtentPickerFragment extentPickerFragment) {
        super(0);
        this.fragment = extentPickerFragment;
    }

    @Override
    public final Object invoke() {
        ExtentPickerFragment fragment = this.fragment;
        new ViewpointChangedUpdate(fragment).launchIn(MapUtils.getLifecycleScope(fragment));
        return Unit.INSTANCE;
    }
}
