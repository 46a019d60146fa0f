/*
 * Supplies the fragment's argument Bundle on demand as a no-argument function, so a
 * navigation-arguments lazy can read it only when first accessed.
 */
package com.esri.browse.sync;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Object result;
        Fragment fragment = this.fragment;
        Bundle bundle = fragment.getArguments();
        // A missing Bundle is not defaulted: an IllegalStateException naming the fragment reaches
        // whoever first reads the arguments.
        if (bundle != null) {
            result = bundle;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Fragment ");
            sb.append(fragment);
            sb.append(" has null arguments");
            String message = sb.toString();
            throw new IllegalStateException(message);
        }
        return (Bundle) result;
    }
}
