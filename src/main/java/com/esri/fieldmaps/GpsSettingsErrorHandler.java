/*
 * Receives the exception from a failed location settings check for MainFragment. When the
 * exception is a ResolvableApiException, it launches the resolution screen through the fragment's
 * gpsSettingActivityLauncher. Any other exception is ignored, and Unit is returned either way.
 */
package com.esri.fieldmaps;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.common.api.ResolvableApiException;
import kotlin.jvm.internal.Lambda;

public final class GpsSettingsErrorHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public GpsSettingsErrorHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainFragment mainFragment = this.fragment;
        Exception exc = (Exception) obj;
        // A resolvable location settings error lets the user fix the GPS settings.
        if (exc instanceof ResolvableApiException) {
            IntentSender intentSender = ((ResolvableApiException) exc).getResolution().getIntentSender();
            // No fill-in intent and zero flag mask and flag values, so the resolution intent is
            // sent as is.
            IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
            androidx.activity.result.ActivityResultLauncher launcher = mainFragment.gpsSettingActivityLauncher;
            // The outcome is delivered to whatever callback was registered with this launcher.
            launcher.launch(request);
        }
        return Unit.INSTANCE;
    }
}
