/*
 * Acts as a one-argument function bound to a PopupContainerFragment receiver and reported as a
 * reference to onBottomSheetStateChanged; each call takes the sheet state as a Number and returns
 * Unit.
 */
package com.esri.popupui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards bottom sheet state changes to the popup container fragment.
 */
public final class BottomSheetStateHandler extends FunctionReferenceImpl implements Function1 {

    public BottomSheetStateHandler(Object receiver) {
        super(1, receiver, PopupContainerFragment.class, "onBottomSheetStateChanged", "onBottomSheetStateChanged(I)V", 0);
    }

    @Override
    public final Object invoke(Object state) {
        // The cast assumes the handler was built with a PopupContainerFragment receiver; any state
        // other than 5 is ignored.
        int sheetState = ((Number) state).intValue();
        PopupContainerFragment fragment = (PopupContainerFragment) this.receiver;
        if (sheetState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.getPopupViewModel().actions.dismiss();
            // A closed popup no longer takes Back: the map's screens have it again.
            fragment.backPressedCallback.setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
