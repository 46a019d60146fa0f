/*
 * Exposes reticle brightness from the wrapped proxy under ISsiReticle. The getter and setter call
 * the inherited proxy directly on the caller's thread. Each begin method instead builds a Thread
 * subclass resolved through HiddenClasses, passes it this instance, the callback and one argument,
 * and starts it without waiting.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiReticleProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiReticle;
import welvavex.jssi.internal.HiddenClasses;

public class SsiReticle extends SsiInterfaceBase<ISsiReticleProxy> implements ISsiReticle {
    public SsiReticle(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginGetReticleBrightness(AsyncCallback<Integer> asyncCallback) {
        try {
            // A read needs no argument, so the slot for the constructor's Void parameter stays
            // null.
            Object[] params = new Object[]{this, asyncCallback, null};
            Thread thread;
            try {
                thread = (Thread) ((Class<?>) HiddenClasses.resolve((ViewConfiguration.getDoubleTapTimeout()
                        >> 16) + 286, (ViewConfiguration.getEdgeSlop() >> 16) + 68,
                        (char) Drawable.resolveOpacity(0, 0)))
                        .getDeclaredConstructor(SsiReticle.class, AsyncCallback.class, Void.class).newInstance(params);
            } catch (Throwable e) {
                // Unwrap reflection wrappers so the constructor's own exception is thrown
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void beginSetReticleBrightnesss(int value, AsyncCallback<Void> asyncCallback) {
        try {
            // value is autoboxed to Integer to match the Integer parameter the constructor is
            // looked up with; for example, 5 goes into the third slot as Integer 5.
            Object[] params = new Object[]{this, asyncCallback, value};
            Thread thread;
            try {
                thread = (Thread) ((Class<?>) HiddenClasses.resolve((KeyEvent.getMaxKeyCode() >> 16) + 354,
                        67 - TextUtils.indexOf("", '0', 0), (char) Gravity.getAbsoluteGravity(0, 0)))
                        .getDeclaredConstructor(SsiReticle.class, AsyncCallback.class, Integer.class).newInstance(params);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns as soon as the thread starts; each call starts a separate thread.
            thread.start();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int getReticleBrightness() {
        return proxy.getReticleBrightness();
    }

    @Override
    public void setReticleBrightness(int value) {
        // The value goes to the proxy unchanged, with no range check here.
        proxy.setReticleBrightness(value);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t) so checked throwables from reflection escape
        // undeclared.
        throw (T) thrown;
    }
}
