package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

/**
 * Help action of the sign-in error dialog for an account that is not in ArcGIS Online. The code
 * names no help address, so it only records that help was asked for; the dialog closes as with
 * Cancel.
 */
public final class StartFragmentHelp extends Lambda<Unit> implements Function0<Unit> {
    public final StartFragment fragment;

    public StartFragmentHelp(StartFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        Logger.log("Sign-in help requested", Logger.LogCategory.Authentication);
        return Unit.INSTANCE;
    }
}
