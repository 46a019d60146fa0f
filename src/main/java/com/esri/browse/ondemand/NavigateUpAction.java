package com.esri.browse.ondemand;

import kotlin.Unit;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigateUpAction extends Lambda implements Function0 {
    public final DownloadMapAreaFragment fragment;

    public NavigateUpAction(DownloadMapAreaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Runs with no arguments. It looks up the fragment's navigation controller, calls its navigateUp() and
     * always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        DownloadMapAreaFragment fragment = this.fragment;
        AppUtils.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
