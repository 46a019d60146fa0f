/*
 * Reacts to a Bluetooth-disabled signal by showing a Settings-or-Cancel prompt on the main
 * fragment. It does this at most once while a prompt is pending. The dialog text comes from string
 * resources with the app label inserted. The dialog is recorded as the fragment's pendingPrompt
 * and shown. Then the location helper's adapter-state receiver is registered, and a coroutine
 * running BluetoothDialogDismisser is launched on the view lifecycle scope.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.IntentFilter;

import kotlinx.coroutines.BuildersKt;
import app.dialog.AlertDialogData;
import app.location.AdapterStateHolder;
import app.map.MapUtils;
import app.text.Formats;
import app.util.AppUtils;
import com.esri.fieldmaps.beta.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BluetoothDisabledHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public BluetoothDisabledHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // yd.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        MainFragment mainFragment = this.fragment;
        // pendingPrompt is the guard here. While a prompt is recorded, later signals skip
        // everything below and just return Unit.
        if (mainFragment.pendingPrompt == null) {
            String appLabel = AppUtils.getAppLabel(mainFragment.requireActivity());
            String string = mainFragment.getResources().getString(R.string.bluetooth_disabled_title);
            String string2 = mainFragment.getResources().getString(R.string.bluetooth_disabled_message);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(com.\u2026uetooth_disabled_message)");
            // The app label is inserted into the disabled-message format string as its single
            // argument.
            String format = Formats.formatArgs(new Object[]{appLabel}, 1, string2, "format(format, *args)");
            String string3 = mainFragment.getResources().getString(R.string.settings);
            String string4 = mainFragment.getResources().getString(R.string.cancel);
            BluetoothSettingsHandler bluetoothSettingsHandler = new BluetoothSettingsHandler(mainFragment);
            AlertDialogData alertDialogData = new AlertDialogData(string, format, string3, string4, false, false, bluetoothSettingsHandler, 112);
            // The prompt is stored before it is shown, so a signal arriving while this dialog is
            // up already finds pendingPrompt non-null.
            mainFragment.pendingPrompt = alertDialogData;
            AppUtils.showYesNoPrompt(mainFragment, alertDialogData);
            AdapterStateHolder stateHolder = mainFragment.getLocationHelper();
            Context context = mainFragment.requireActivity();
            // Registers the adapter state receiver only once.
            synchronized (stateHolder) {
                // Checking and setting the flag inside the holder's lock stops two concurrent
                // callers from both passing the check and registering the receiver twice.
                if (!stateHolder.registered) {
                    stateHolder.registered = true;
                    context.registerReceiver(stateHolder, (IntentFilter) stateHolder.intentFilter.getValue());
                }
            }
            // The dismisser runs on the scope obtained from the view lifecycle owner, not the
            // fragment itself. It uses an empty context and default start.
            BuildersKt.launch(MapUtils.getLifecycleScope(mainFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new BluetoothDialogDismisser(mainFragment).run(c));
        }
        return Unit.INSTANCE;
    }
}
