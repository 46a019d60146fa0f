/*
 * Error callback that turns a location settings failure into a system resolution flow, launched
 * through the fragment's registered activity result launcher.
 */
package app.locationprofile;

import android.content.IntentSender;

import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

// Launches the GPS settings resolution when the error can be resolved.
public final class GpsSettingsErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ExtentPickerFragment fragment;

  public GpsSettingsErrorHandler(ExtentPickerFragment nav) {
    super(1);
    this.fragment = nav;
  }

  @Override
  public final Object invoke(Object value) {
    Exception error = (Exception) value;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
    // Any exception that is not resolvable is dropped without further action, and Unit is still
    // returned.
    if (error instanceof com.google.android.gms.common.api.ResolvableApiException) {
      IntentSender intentSender = ((com.google.android.gms.common.api.ResolvableApiException) error).getResolution().getIntentSender();
      // The resolution's IntentSender is wrapped in an IntentSenderRequest, the form the Activity
      // Result launcher accepts.
      androidx.activity.result.IntentSenderRequest request = new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build();
      androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> launcher = this.fragment.gpsSettingActivityLauncher;
      // The launcher is a late-initialized fragment property, so calling this before the fragment
      // assigns it throws.
      if (launcher == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gpsSettingActivityLauncher");
        throw null;
      }
      launcher.launch(request);
    }
    return kotlin.Unit.INSTANCE;
  }
}
