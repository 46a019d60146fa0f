/*
 * Wraps a proxy tilt compensator so callers can read or switch its enabled flag, either directly
 * on the proxy or in the background. Each begin method builds a worker thread from a class found
 * at runtime. It passes this object, the callback and, for the setter, the requested flag, then
 * starts the thread and returns.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltCompensatorProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiTiltCompensator;
import welvavex.jssi.internal.HiddenClasses;

public class SsiTiltCompensator extends SsiInterfaceBase<ISsiTiltCompensatorProxy> implements ISsiTiltCompensator {
    public SsiTiltCompensator(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginGetEnabled(AsyncCallback<Boolean> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime and gets this interface and the callback.
                Object[] args = new Object[3];
                // The constructor parameters are (SsiTiltCompensator, AsyncCallback, Void), and a
                // Void slot can only hold null.
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 76;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                thread = (Thread) ((Class) HiddenClasses.resolve(first,
                        (char) (28506 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        327 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                        .getDeclaredConstructor(SsiTiltCompensator.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
                // Reflection wraps a constructor's own exception, so the cause is unwrapped to
                // surface the real failure; a throwable without a cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The result arrives through the callback; this method does not wait for the thread.
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void beginSetEnabled(boolean enabled, AsyncCallback<Void> callback) {
        try {
            // The flag is boxed so it can sit in the Object[] and match the Boolean.class
            // parameter named in the constructor lookup below.
            Boolean enabledValue = enabled;
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = enabledValue;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve(TextUtils.indexOf("",
                        '0') + 77, (char) (12051 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        403 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getDeclaredConstructor(SsiTiltCompensator.class, AsyncCallback.class, Boolean.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns once the thread is started; completion is reported only through the
            // callback.
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean getEnabled() {
        // Reads and writes in the two methods below run on the caller's thread, straight against
        // the proxy.
        return proxy.getEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        proxy.setEnabled(enabled);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged without a throws clause; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
