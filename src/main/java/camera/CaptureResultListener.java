/*
 * Completes a pending interop completer once a capture result arrives whose request tag carries
 * that completer's hash. The completer is cleared before it is set, so the same future cannot be
 * completed a second time. Results with other tags, no tag or no pending completer pass through
 * untouched, and false is always returned.
 */
package camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.a1_2;

import app.dispatch.Camera2CameraControlImpl;

/** A capture result listener to listen to capture completion. */
public final class CaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {

  public final Camera2CameraControl mControl;

  public CaptureResultListener(Camera2CameraControl control) {
    mControl = control;
  }

  @Override
  public final boolean a(TotalCaptureResult totalCaptureResult) {
    Camera2CameraControl control = mControl;
    androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer = null;
    if (control.completer != null) {
      Object tag = totalCaptureResult.getRequest().getTag();
      if (tag instanceof a1_2) {
        a1_2 tagBundle = (a1_2) tag;
        Integer completerHash = (Integer) tagBundle.a("Camera2CameraControl");
        // The Integer stored under the key "Camera2CameraControl" must equal the pending
        // completer's hashCode; a stale or replaced completer has a different hash and does not
        // match.
        if (completerHash != null && completerHash.equals(control.completer.hashCode())) {
          completer = control.completer;
          control.completer = null;
        }
      }
    }
    if (completer != null) {
      completer.set(null);
    }
    return false;
  }
}
