/*
 * Routes a dialog button click to one of three actions picked by kind, casting target to whatever
 * that action needs. Kind 0 forwards to LegacyCertDialogFragment.onConfirm. Kind 1 starts
 * CancelDownloadPromptCoroutine in the scope that MapUtils.getLifecycleScope returns for the
 * StartFragment. Every other kind runs target as a no-argument Kotlin function.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import com.esri.fieldmaps.CancelDownloadPromptCoroutine;
import com.esri.fieldmaps.StartFragment;

import app.map.MapUtils;

import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Dialog click handler shared by several dialogs; kind selects the action.
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast throws ClassCastException. For kinds other
     * than 0, a null target makes checkNotNullParameter throw.
     */
    public final Object target;

    public ConfirmClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LegacyCertDialogFragment.onConfirm((LegacyCertDialogFragment) this.target, dialogInterface, which);
                return;
            case 1:
                StartFragment startFragment = (StartFragment) this.target;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                CoroutineLauncher.launch(MapUtils.getLifecycleScope(startFragment), null, null, new CancelDownloadPromptCoroutine(startFragment, null), 3);
                return;
            default:
                Function0 actionSupplier = (Function0) this.target;
                Intrinsics.checkNotNullParameter(actionSupplier, "$negativeCallback");
                actionSupplier.invoke();
                return;
        }
    }
}
