/*
 * Shared dialog click listener whose kind field picks one of three behaviours, with target and
 * argument cast to different types for each kind. Kind 0 starts tracking from a main fragment.
 * Kind 1 clears a start fragment's pending alert and runs a stored negative action. Any other kind
 * forwards the click to an onSelect callback and then calls onClose.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import app.map.TrackingState2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CopyDialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CopyDialogClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            // For kind 0, target must be a MainFragment and argument a TrackingState2, or the
            // casts throw ClassCastException. The state goes to the success action, and
            // ConsumeResult is the denial callback.
            case 0:
                MainFragment this$0 = (MainFragment) target;
                TrackingState2 trackingRequiredError = (TrackingState2) argument;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(trackingRequiredError, "$trackingRequiredError");
                ConsumeResult trackingDeniedCallback = new ConsumeResult(this$0);
                this$0.startRaldetorTracking(new ExecuteMainFragmentAction(this$0, trackingRequiredError), trackingDeniedCallback);
                return;
            case 1:
                StartFragment this$02 = (StartFragment) target;
                Ref.ObjectRef negativeButtonAction = (Ref.ObjectRef) argument;
                int i2 = StartFragment.companionMarker;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(negativeButtonAction, "$negativeButtonAction");
                // The pending alert is cleared before the stored action runs, so the action
                // already sees no alert pending.
                this$02.getViewModel().pendingAlert.setValue(null);
                ((Function0) negativeButtonAction.element).invoke();
                return;
            // Every kind other than 0 and 1 lands here, for example 2. onSelect receives the
            // dialog and the clicked button index, and onClose runs only after it returns.
            default:
                Function2 onSelect = (Function2) target;
                Function0 onClose = (Function0) argument;
                Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
                Intrinsics.checkNotNullParameter(onClose, "$onClose");
                Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                onSelect.invoke(dialog, which);
                onClose.invoke();
                return;
        }
    }
}
