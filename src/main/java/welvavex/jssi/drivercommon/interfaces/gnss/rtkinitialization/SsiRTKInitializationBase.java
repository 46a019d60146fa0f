/*
 * Base for RTK initialization drivers. beginReset builds a worker Thread class looked up at run
 * time through HiddenClasses, passing this object and the callback. It starts the thread and
 * returns without waiting for the reset, and getInterfaceType reports SsiRTKInitialization.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtkinitialization;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtkinitialization.ISsiRTKInitialization;
import welvavex.jssi.internal.HiddenClasses;

public abstract class SsiRTKInitializationBase implements ISsiRTKInitialization {

  @Override
  public void beginReset(AsyncCallback<Void> callback) {
    try {
      // The worker thread class is resolved at runtime
      Thread workerThread;
      try {
        Object[] args = new Object[3];
        // The worker's third constructor parameter is typed Void, so null is the only value that
        // can be passed.
        args[2] = null;
        args[1] = callback;
        args[0] = this;
        workerThread = (Thread) ((Class) HiddenClasses.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 129,
            (char) (48 - AndroidCharacter.getMirror('0')), View.MeasureSpec.makeMeasureSpec(0, 0) + 86))
            .getDeclaredConstructor(SsiRTKInitializationBase.class, AsyncCallback.class, Void.class)
            .newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      workerThread.start();
    } catch (Throwable undeclared) {
      // Checked exceptions from reflection, or from a rethrown cause, leave here unwrapped and
      // undeclared.
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public SsiInterfaceType getInterfaceType() {
    return SsiInterfaceType.SsiRTKInitialization;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
