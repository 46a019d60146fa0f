/*
 * Applies three LiveData signals to MainFragment by type: 0 may restore the view model's initial
 * state, 1 rebuilds the options menu, and any other type switches the location display's ping
 * animation.
 */
package com.esri.fieldmaps;

import android.app.Activity;

import androidx.lifecycle.Observer;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import kotlin.jvm.internal.Intrinsics;

public final class MainPingObserver implements Observer {

    public final int type;
    public final MainFragment fragment;

    public MainPingObserver(MainFragment mainFragment, int type) {
        this.type = type;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                Boolean pingFinished = (Boolean) obj;

                MainFragment.Companion companion = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only a false value with pendingState.d() returning null triggers the restore.
                // True, or any non-null result, leaves state unchanged, and a null emission fails
                // when unboxed.
                if (!pingFinished && fragment.getViewModel().pendingState.d() == null) {
                    fragment.getViewModel().getStateHandler().restore(fragment.getViewModel().initialState);
                }
                break;
            }
            case 1: {
                Boolean unit = (Boolean) obj;

                MainFragment.Companion companion2 = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Activity l = fragment.l();
                // A null result from l() skips the menu rebuild.
                if (l != null) {
                    l.invalidateOptionsMenu();
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;

                MainFragment.Companion companion3 = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                LocationDisplay locationDisplay = fragment.locationDisplay;

                if (locationDisplay != null) {
                    // locationDisplay must be assigned before this fires, and a null emission
                    // throws here before the setting changes.
                    Intrinsics.checkNotNullExpressionValue(bool, "it");

                    locationDisplay.setShowPingAnimation(bool);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                throw null;
            }
        }
    }
}
