package camera;

import androidx.appcompat.widget.p1_2;

import app.callbacks.OperationCanceledException;

/**
 * Switches the control's active state. Activating it issues a pending update to the camera;
 * deactivating it clears the config and fails the pending completer.
 */
public final class ControlActivationRunnable implements Runnable {

  public final Camera2CameraControl mControl;
  public final boolean mEnabled;

  public ControlActivationRunnable(Camera2CameraControl control, boolean enabled) {
    mControl = control;
    mEnabled = enabled;
  }

  @Override
  public final void run() {
    // Only a change of state does anything. Repeating the current state neither issues a second
    // update nor fails the completer again.
    if (mControl.enabled != mEnabled) {
      mControl.enabled = mEnabled;
      if (mEnabled) {
        // An update requested while inactive was only flagged; activation issues it now and clears
        // the flag so it is not issued twice.
        if (mControl.updatePending) {
          p1_2 updateTask = new p1_2(mControl.camera, 1);
          mControl.camera.executor.execute(updateTask);
          mControl.updatePending = false;
        }
      } else {
        // Reset the config to empty since the control is no longer active.
        synchronized (mControl.lock) {
          mControl.config = new s.a_2.a_3();
        }
        // Fail the pending completer.
        if (mControl.completer != null) {
          mControl.completer.b(
              new OperationCanceledException("The camera control has became inactive."));
          // Cleared so a later capture result cannot also complete it.
          mControl.completer = null;
        }
      }
    }
  }
}
