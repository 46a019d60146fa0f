package com.esri.fieldmaps.profile;

import android.os.Bundle;

import androidx.fragment.app.p_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final p_2 $this_navArgs;

    public ArgumentsProvider(p_2 fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        p_2 fragment = this.$this_navArgs;
        Bundle argumentsProducer = fragment.f_3;
        // Fails immediately, naming the fragment, when no arguments were set, instead of handing
        // null to the argument parser.
        if (argumentsProducer == null) {
            throw new IllegalStateException(j.a_2.a("Fragment ", fragment, " has null arguments"));
        }
        return argumentsProducer;
    }
}
