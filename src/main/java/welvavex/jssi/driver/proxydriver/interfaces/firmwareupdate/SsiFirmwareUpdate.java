/*
 * Adapts the public firmware-update interface onto the wrapped ISsiFirmwareUpdateProxy held in the
 * inherited proxy field. The synchronous calls, firmwareUpdate and cancelFirmwareUpdate, forward
 * straight to the proxy. The begin variants instead build a Thread subclass looked up through
 * HiddenClasses.resolve, pass it this object, the callback and the argument, and start it at once.
 * Progress listeners go into a ListenerRegistry that the constructor creates the same way, so the
 * registry exists before any add or remove. Every reflective failure is unwrapped to its cause and
 * rethrown unchecked through sneakyThrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.firmwareupdate;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.IFirmwareUpdateProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiFirmwareUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.firmwareupdate.IProgressListener;
import welvavex.jssi.interfaces.firmwareupdate.ISsiFirmwareUpdate;

/**
 * Driver proxy class responsible for firmware updates.
 */
public class SsiFirmwareUpdate extends SsiInterfaceBase<ISsiFirmwareUpdateProxy> implements ISsiFirmwareUpdate {

    /**
     * Holds the progress listeners; it is created reflectively in the constructor with this object
     * as its only argument, and both addProgressListener and removeProgressListener delegate to
     * it.
     */
    private ListenerRegistry<IProgressListener, IFirmwareUpdateProgressListenerProxy> progressListenerProxy;

    public SsiFirmwareUpdate(ISensor sensor) {
        super(sensor);
        try {
            ListenerRegistry registry;
            try {
                // The registry implementation is resolved at runtime from an encoded class reference.
                Object[] args = {this};
                registry = (ListenerRegistry) ((Class) HiddenClasses.resolve(TextUtils.lastIndexOf("",
                        '0', 0, 0) + 78, 617 - Color.alpha(0), (char) (57092 - TextUtils.indexOf("", ""))))
                        .getDeclaredConstructor(SsiFirmwareUpdate.class).newInstance(args);
            } catch (Throwable e) {
                // Reflective construction wraps an exception thrown inside the constructor, so
                // rethrowing the cause surfaces the original error; when there is no cause, the
                // reflective error itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            progressListenerProxy = registry;
        } catch (Throwable t) {
            // Lets checked throwables leave a constructor that declares none, by passing them
            // through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Both static accessors return the same inherited proxy of the given instance; a null argument
     * throws NullPointerException.
     */
    public static ISsiInterfaceProxy getProxy(SsiFirmwareUpdate update) {
        return update.proxy;
    }

    public static ISsiInterfaceProxy accessProxy(SsiFirmwareUpdate update) {
        return update.proxy;
    }

    @Override
    public void addProgressListener(IProgressListener listener) {
        progressListenerProxy.add(listener);
    }

    @Override
    public void removeProgressListener(IProgressListener listener) {
        progressListenerProxy.remove(listener);
    }

    @Override
    public void firmwareUpdate(String path) {
        proxy.firmwareUpdate(path);
    }

    @Override
    public void beginFirmwareUpdate(String path, AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime from an encoded class reference.
                Object[] args = new Object[3];
                // The slots follow the looked-up constructor's parameter order: owner, callback,
                // path.
                args[2] = path;
                args[1] = asyncCallback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((android.os.Process.myTid()
                        >> 22) + 77, (char) (TextUtils.indexOf("", '0') + 1), ImageFormat.getBitsPerPixel(0) + 1))
                        .getDeclaredConstructor(SsiFirmwareUpdate.class, AsyncCallback.class, String.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The thread is started immediately, so this method returns without waiting for the
            // update to finish.
            thread.start();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void cancelFirmwareUpdate() {
        proxy.cancelFirmwareUpdate();
    }

    @Override
    public void beginCancelFirmwareUpdate(AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime from an encoded class reference.
                Object[] args = new Object[3];
                // The third constructor parameter is declared as Void, so null is the only value
                // it can receive.
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                int index = 77 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char key = (char) (39629 - TextUtils.indexOf("", '0', 0, 0));
                long uptimeMillis = SystemClock.uptimeMillis();
                thread = (Thread) ((Class) HiddenClasses.resolve(index,
                        key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 76))
                        .getDeclaredConstructor(SsiFirmwareUpdate.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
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

    /**
     * Casting to the type parameter lets any throwable pass the compiler's checked-exception
     * rules; the RuntimeException return type lets callers write throw sneakyThrow(t) so every
     * path visibly ends, although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
