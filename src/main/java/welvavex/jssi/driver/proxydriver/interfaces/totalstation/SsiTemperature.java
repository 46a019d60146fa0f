/*
 * Exposes a total station's temperature reading on top of a wrapped proxy. The synchronous getter
 * asks the proxy directly. The asynchronous variant builds a worker thread from a class located at
 * runtime, hands it this object and the caller's callback, and starts it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTemperatureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiTemperature;
import welvavex.jssi.internal.HiddenClasses;

public class SsiTemperature extends SsiInterfaceBase<ISsiTemperatureProxy> implements ISsiTemperature {
    public SsiTemperature(ISensor sensor) {
        super(sensor);
    }

    @Override
    public double getTemperature() {
        // Passes straight through to the proxy held by the base class; nothing is caught here, so
        // a proxy exception reaches the caller as it is.
        return proxy.getTemperature();
    }

    @Override
    public void beginGetTemperature(AsyncCallback<Double> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime and gets this interface and the callback.
                Object[] args = new Object[3];
                // The slots follow the constructor's (SsiTemperature, AsyncCallback, Void)
                // parameter order below; the third is typed Void, so null is the only value it can
                // take.
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                long uptimeMillis = SystemClock.uptimeMillis();
                thread = (Thread) ((Class) HiddenClasses.resolve(495
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 72 - Color.blue(0),
                        (char) View.resolveSize(0, 0)))
                        .getDeclaredConstructor(SsiTemperature.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                // Reflective construction wraps a constructor's own exception in an
                // InvocationTargetException, so the cause is unwrapped to surface the real
                // failure; a throwable with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only if construction succeeded; the method returns right after starting the
            // thread, and the result arrives only through the callback.
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
