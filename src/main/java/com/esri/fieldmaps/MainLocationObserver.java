/*
 * Applies three LiveData changes to MainFragment, chosen by type: 0 fades the location target view
 * in or out, 1 launches a SectionHeaderItem coroutine with the emitted integer, and any other type
 * sets whether the location display shows the location. Branch 0 and the default read fragment
 * fields that must be assigned first. While locationTargetView or locationDisplay is null, they
 * throw UninitializedPropertyAccessException.
 */
package com.esri.fieldmaps;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Observer;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import coroutines.ScopeLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.map.MapUtils;

public final class MainLocationObserver implements Observer {

    public final int type;
    public final MainFragment fragment;

    public MainLocationObserver(MainFragment mainFragment, int type) {
        this.type = type;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                Boolean showLocationChangeHint = (Boolean) obj;

                MainFragment.Companion companion = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A null emission throws here, so the source must always emit a Boolean.
                Intrinsics.checkNotNullExpressionValue(showLocationChangeHint, "show");

                // Nothing to animate when the target view already has the requested visibility
                if (showLocationChangeHint) {
                    View targetView = fragment.locationTargetView;
                    if (targetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                        throw null;
                    }
                    // 0 is View.VISIBLE, so a repeated show request returns without restarting the
                    // fade.
                    if (targetView.getVisibility() == 0) {
                        return;
                    }
                }
                if (!showLocationChangeHint) {
                    View targetView2 = fragment.locationTargetView;
                    if (targetView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                        throw null;
                    }
                    // 8 is View.GONE; a view that is merely INVISIBLE still gets a hide fade.
                    if (targetView2.getVisibility() == 8) {
                        return;
                    }
                }
                ViewPropertyAnimator viewPropertyAnimator = fragment.popupAnimator;
                if (viewPropertyAnimator != null) {
                    // A fade still in progress is cancelled before the new one is started and
                    // stored.
                    viewPropertyAnimator.cancel();
                }
                View targetView3 = fragment.locationTargetView;
                if (targetView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                    throw null;
                }
                // Showing fades alpha to 1 over 750 ms and hiding fades it to 0 over 200 ms. The
                // listener is told the direction, and the stored animator lets the next change
                // cancel this one.
                fragment.popupAnimator = targetView3.animate().alpha(showLocationChangeHint ? 1.0f : 0.0f).setDuration(showLocationChangeHint ? 750L : 200L).setListener(new MainFragmentLocationAnimator(fragment, showLocationChangeHint));
                return;
            }
            case 1: {
                Integer num = (Integer) obj;

                MainFragment.Companion companion2 = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LifecycleCoroutineScopeImpl livedataScope = MapUtils.getLifecycleScope(fragment);

                kotlinx.coroutines.scheduling.c_2 scheduler = kotlinx.coroutines.Dispatchers.getDefault();

                // The emitted Integer goes to SectionHeaderItem unchecked, so a null value is
                // passed through. The coroutine runs on the main dispatcher within the fragment's
                // lifecycle scope.
                ScopeLauncher.launch(livedataScope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, null, new SectionHeaderItem(fragment, num, null), 2);
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;

                MainFragment.Companion companion3 = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                LocationDisplay locationDisplay = fragment.locationDisplay;

                if (locationDisplay != null) {
                    // A null emission throws here, before the display is touched.
                    Intrinsics.checkNotNullExpressionValue(bool, "visible");

                    locationDisplay.setShowLocation(bool);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                throw null;
            }
        }
    }
}
