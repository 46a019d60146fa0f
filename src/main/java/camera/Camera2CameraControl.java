package camera;

import androidx.appcompat.widget.p1_2;
import androidx.camera.core.impl.r0_2;

import java.util.concurrent.Executor;

import app.dispatch.Camera2CameraControlImpl;

import app.callbacks.OperationCanceledException;

/** A camera control that takes care of Camera2 interop related features. */
public final class Camera2CameraControl {
  // Lock for accessing the config.
  public final Object lock = new Object();
  public final Executor executor;
  public final Camera2CameraControlImpl camera;
  // Default active state
  public boolean enabled = false;
  /**
   * Set when options change while inactive, so activation can issue the update later.
   */
  public boolean updatePending = false;
  // Holds the Camera2 config
  public s.a_2.a_3 config = new s.a_2.a_3();
  // Holds the completer of the pending options future.
  public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer;
  public final CaptureResultListener captureListener = new CaptureResultListener(this);

  public Camera2CameraControl(Camera2CameraControlImpl camera, b0.f executor) {
    this.camera = camera;
    this.executor = executor;
  }

  /**
   * Builds the interop options from the current config, tagged with the hash of the pending
   * completer if there is one.
   */
  public final s.a_2 getInteropOptions() {
    synchronized (lock) {
      // Adds the completer's hash as tag
      if (completer != null) {
        // The hash lets CaptureResultListener match a capture result to this completer.
        config.a.C(s.a_2.x, completer.hashCode());
      }
      return new s.a_2(r0_2.y(config.a));
    }
  }

  /** Replaces the pending completer and fails the previous one. */
  public final void setCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer) {
    updatePending = true;
    androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> tempCompleter = this.completer;
    this.completer = completer;
    // While inactive the update is deferred and updatePending stays true.
    if (enabled) {
      p1_2 updateTask = new p1_2(camera, 1);
      camera.executor.execute(updateTask);
      updatePending = false;
    }
    // The previous completer is failed after the new one is installed, so at most one stays
    // pending.
    if (tempCompleter != null) {
      tempCompleter.setException(new OperationCanceledException("Camera2CameraControl was updated with new options."));
    }
  }
}
