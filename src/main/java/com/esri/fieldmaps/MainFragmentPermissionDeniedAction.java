/*
 * Shows a prompt saying nearby-devices access was denied, with Settings and Cancel buttons. The
 * message format gets the app label inserted as its single argument. The dialog is shown directly
 * and is not recorded as a pending prompt, unlike the Bluetooth prompt, so each call shows it
 * again.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.dialog.AlertDialogData;
import app.map.AlertCallbackHandler;
import app.text.Formats;
import app.util.AppUtils;
import com.esri.fieldmaps.beta.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentPermissionDeniedAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentPermissionDeniedAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // yd.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        Fragment fragment = this.fragment;
        String appLabel = AppUtils.getAppLabel(fragment.requireActivity());
        String string = fragment.getResources().getString(R.string.nearby_devices_denied_title);
        String string2 = fragment.getResources().getString(R.string.nearby_devices_denied_message_format);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026es_denied_message_format)");
        String format = Formats.formatArgs(new Object[]{appLabel}, 1, string2, "format(format, *args)");
        String string3 = fragment.getResources().getString(R.string.settings);
        String string4 = fragment.getResources().getString(R.string.cancel);
        // Button handling goes to the shared AlertCallbackHandler singleton rather than to a
        // handler bound to this fragment. The remaining constructor arguments match the Bluetooth
        // prompt.
        AlertCallbackHandler alertCallbackHandler = AlertCallbackHandler.INSTANCE;
        AppUtils.showYesNoPrompt(fragment, new AlertDialogData(string, format, string3, string4, false, false, alertCallbackHandler, 112));
        return Unit.INSTANCE;
    }
}
