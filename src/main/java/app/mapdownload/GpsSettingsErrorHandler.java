/*
 * Handles an exception by launching its resolution when it is a Play services
 * ResolvableApiException, through the fragment's gpsSettingActivityLauncher; every other exception
 * passes through without any effect and Unit is returned.
 */
package app.mapdownload;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GpsSettingsErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final DownloadMapAreaFragment fragment;

    public GpsSettingsErrorHandler(DownloadMapAreaFragment $receiver) {
        super(1);
        this.fragment = $receiver;
    }

    @Override
    public final Unit invoke(Exception error) {
        // A null error throws here, before any type check.
        Intrinsics.checkNotNullParameter(error, "error");
        if (error instanceof ResolvableApiException) {
            // Wraps the exception's pending resolution in an IntentSenderRequest, the input type
            // the launcher expects.
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(((ResolvableApiException) error).getResolution().getIntentSender()).build();
            ActivityResultLauncher<IntentSenderRequest> launcher = this.fragment.gpsSettingActivityLauncher;
            // The launcher is a late-initialized fragment field; if it was never assigned, this
            // throws UninitializedPropertyAccessException, so it must be registered before any
            // resolvable error arrives.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gpsSettingActivityLauncher");
            }
            launcher.launch(intentSenderRequest);
        }
        return Unit.INSTANCE;
    }
}
