/*
 * Reads pressure from the wrapped proxy under ISsiPressure. getPressure reads it synchronously.
 * beginGetPressure starts a Thread subclass resolved at runtime, built with this instance and the
 * callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPressureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiPressure;
import welvavex.jssi.internal.HiddenClasses;

public class SsiPressure extends SsiInterfaceBase<ISsiPressureProxy> implements ISsiPressure {
    public SsiPressure(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginGetPressure(AsyncCallback<Double> asyncCallback) {
        try {
            // The null third element fills the thread constructor's Void parameter.
            Object[] params = new Object[]{this, asyncCallback, null};
            Thread thread;
            try {
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(217 - Color.green(0),
                        View.getDefaultSize(0, 0) + 69, (char) (27178 - TextUtils.indexOf("", "", 0, 0))))
                        .getDeclaredConstructor(SsiPressure.class, AsyncCallback.class, Void.class).newInstance(params);
            } catch (Throwable e) {
                // Unwrap reflection wrappers so the constructor's own exception is thrown
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns without waiting; every call starts its own thread.
            thread.start();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public double getPressure() {
        // Runs on the calling thread and passes the proxy's value on unchanged.
        return proxy.getPressure();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers infer T as RuntimeException, which lets checked throwables escape undeclared.
        throw (T) thrown;
    }
}
