/*
 * Resets RTK initialization on a sensor, either by blocking on the proxy or by starting a worker
 * Thread built through HiddenClasses. The worker's constructor takes this instance, the callback
 * and a Void argument.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtkinitialization;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTKInitializationProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.rtkinitialization.ISsiRTKInitialization;
import welvavex.jssi.internal.HiddenClasses;

public class SsiRTKInitialization extends SsiInterfaceBase<ISsiRTKInitializationProxy> implements ISsiRTKInitialization {
    public SsiRTKInitialization(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginReset(AsyncCallback<Void> instance) {
        try {
            Thread thread;
            try {
                // Worker thread class is resolved by its encoded name and started asynchronously
                Object[] os = new Object[3];
                // The third constructor parameter is typed Void, which only null can fill.
                os[2] = null;
                os[1] = instance;
                os[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve(203 - Gravity.getAbsoluteGravity(0, 0),
                        (char) (23893 - MotionEvent.axisFromString("")),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 88))
                        .getDeclaredConstructor(SsiRTKInitialization.class, AsyncCallback.class, Void.class)
                        .newInstance(os);
            } catch (Throwable e) {
                // If newInstance wraps the constructor's exception, its cause is thrown so callers
                // see the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Starts the reset in the background and returns without waiting.
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void reset() {
        // The blocking variant goes straight to the inherited proxy.
        proxy.reset();
    }

    /**
     * Throws the given throwable unchanged, even a checked one, because the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
