/*
 * Supplies a fragment's argument Bundle on demand, as the arguments source that
 * GpsDeviceDetailFragment hands to its lazily parsed navigation args.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_navArgs;
        Bundle argumentsProducer = fragment.getArguments();
        // This throws rather than returning null, so the args parser never gets a null Bundle. For
        // example, a fragment built without setArguments fails here on the first args read.
        if (argumentsProducer == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return argumentsProducer;
    }
}
