/*
 * Handles the button chosen on a Bluetooth prompt shown by MainFragment. Whatever the answer, it
 * stops the fragment's AdapterStateHolder receiver if it is still registered and clears the
 * pending prompt. Only a positive answer then opens the system Bluetooth settings screen.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;

import app.dialog.ButtonType;
import app.location.AdapterStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BluetoothSettingsHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public BluetoothSettingsHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to ButtonType, so any other object type throws ClassCastException
        // here.
        onResult((ButtonType) obj);
        return Unit.INSTANCE;
    }

    public final void onResult(ButtonType buttonType) {
        AdapterStateHolder locationHelper = this.fragment.getLocationHelper();
        Context context = this.fragment.requireContext();
        // Locking on the holder keeps the registered check and its reset together, so
        // unregisterReceiver runs at most once even if two callers race; unregistering a receiver
        // that is not registered makes Android throw IllegalArgumentException.
        synchronized (locationHelper) {
            if (locationHelper.registered) {
                locationHelper.registered = false;
                context.unregisterReceiver(locationHelper);
            }
        }
        // Cleared for every button, so a negative or neutral answer also closes out the prompt.
        this.fragment.pendingPrompt = null;
        if (buttonType == ButtonType.Positive) {
            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            intent.setFlags(268435456);
            this.fragment.startActivity(intent);
        }
    }
}
