/*
 * Binds a fixed name to a click callback for StartFragment, which starts a sign-in through the
 * fragment's sign-in view model.
 */
package com.esri.fieldmaps;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.map.support.PortalDescriptor;

// Passes the stored name to the sign-in view model when the view is clicked
public final class StartItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final String name;
    public final StartFragment fragment;

    public StartItemClickHandler(StartFragment fragment, String name) {
        super(1);
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public Unit invoke(View view) {
        // The clicked view is not read, so every click submits the same stored name with the same
        // fixed flags and the default descriptor source.
        fragment.getSignInViewModel().signIn(name, true, false, PortalDescriptor.DescriptorSource.Default.INSTANCE);
        return Unit.INSTANCE;
    }
}
