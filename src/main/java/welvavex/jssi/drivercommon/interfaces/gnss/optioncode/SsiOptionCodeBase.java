/*
 * Base for option code drivers. beginInstallOptionCode builds a worker Thread class looked up at
 * run time through HiddenClasses by reflection, passing this object, the callback and the option
 * code string. It starts the thread and returns at once, and getInterfaceType reports
 * SsiOptionCode.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.optioncode;

import android.graphics.Color;
import android.view.ViewConfiguration;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.optioncode.ISsiOptionCode;
import welvavex.jssi.internal.HiddenClasses;

public abstract class SsiOptionCodeBase implements ISsiOptionCode {

  @Override
  public void beginInstallOptionCode(final String optionCode, final AsyncCallback<Void> callback) {
    try {
      // The worker thread class is resolved at runtime
      Thread workerThread;
      try {
        Object[] args = new Object[3];
        args[2] = optionCode;
        args[1] = callback;
        args[0] = this;
        int offset = Color.red(0) + 72;
        char key = (char) (11819 - Color.alpha(0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        workerThread = (Thread) ((Class) HiddenClasses.resolve(offset, key,
            211 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
            .getDeclaredConstructor(SsiOptionCodeBase.class, AsyncCallback.class, String.class)
            .newInstance(args);
      } catch (Throwable e) {
        // Reflection wraps a failure thrown by the constructor, so its cause is rethrown. Lookup
        // failures without a cause are rethrown unchanged.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      workerThread.start();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public SsiInterfaceType getInterfaceType() {
    return SsiInterfaceType.SsiOptionCode;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Because the cast is erased, the original throwable passes through undeclared; the
    // RuntimeException return type only lets callers end the branch with throw.
    throw (T) thrown;
  }
}
