/*
 * Caches four kinds of service information from the proxy and serves them by requested type. On
 * each proxy change, onProxyChanged clears the cache and asks the proxy for next service date,
 * runtime, runtime left and service required entries. It wraps each value that is present in an
 * object of a class resolved through HiddenClasses. getInfo reads only that cache, choosing the
 * field by the interface the requested type extends, so it returns null until onProxyChanged has
 * run. beginGetInfo hands the request to a thread it starts.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ServiceInfoTypeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.serviceinfo.INextServiceDateInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeLeftInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceRequiredInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.ISsiServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IValuedServiceInfo;
import welvavex.jssi.internal.HiddenClasses;

public class SsiServiceInfo extends SsiInterfaceBase<ISsiServiceInfoProxy> implements ISsiServiceInfo {
    /**
     * Each cached wrapper is null until onProxyChanged finds that entry on the current proxy, and
     * is reset to null on every proxy change.
     */
    private INextServiceDateInfo nextServiceDateInfo;
    private IRuntimeInfo runtimeInfo;
    private IRuntimeLeftInfo runtimeLeftInfo;
    private IServiceRequiredInfo serviceRequiredInfo;

    public SsiServiceInfo(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void onProxyChanged() {
        // The cache is cleared first so that no entry the new proxy lacks is left over from the
        // previous proxy.
        super.onProxyChanged();
        nextServiceDateInfo = null;
        runtimeInfo = null;
        runtimeLeftInfo = null;
        serviceRequiredInfo = null;
        // Entries are fetched in a fixed order. If one fails, the throwable is rethrown unchecked;
        // later fields stay null and earlier ones keep their new values.
        try {
            IServiceInfoProxy servicInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_NextServiceDate);
            if (servicInfo != null) {
                // For example, a value of 86,400 becomes new Date(86400000), one day of
                // milliseconds after the epoch.
                long value = IServiceInfoProxy.getNextServiceDateInfo(servicInfo).getValue();
                // The proxy reports the date in seconds
                Object[] params = new Object[]{new Date(value * 1000L)};
                try {
                    // The wrapper is built through its Date constructor; the other entries use
                    // long or boolean constructors that match their value types.
                    nextServiceDateInfo = (INextServiceDateInfo) ((Class<?>) HiddenClasses.resolve(29
                            - TextUtils.lastIndexOf("", '0'), (char) (62660 - TextUtils.indexOf("", "", 0)),
                            7172 - Color.blue(0))).getDeclaredConstructor(Date.class).newInstance(params);
                } catch (Throwable e) {
                    // Unwrap reflection wrappers so the constructor's own exception is thrown
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            servicInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeInfo);
            if (servicInfo != null) {
                // Runtime values are passed on as read, with no unit change, unlike the date
                // entry.
                long value = IServiceInfoProxy.getRuntimeInfo(servicInfo).getValue();
                Object[] params = new Object[]{value};
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    runtimeInfo = (IRuntimeInfo) ((Class<?>) HiddenClasses.resolve(
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 32,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4983),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7202)).getDeclaredConstructor(long.class)
                            .newInstance(params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            servicInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeLeftInfo);
            if (servicInfo != null) {
                long value = IServiceInfoProxy.getRuntimeLeftInfo(servicInfo).getValue();
                Object[] params = new Object[]{value};
                try {
                    runtimeLeftInfo = (IRuntimeLeftInfo) ((Class<?>) HiddenClasses.resolve(40
                            - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (Color.argb(0, 0, 0, 0) + 65403),
                            7234 - TextUtils.getCapsMode("", 0, 0))).getDeclaredConstructor(long.class).newInstance(params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            servicInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_ServiceRequiredInfo);
            if (servicInfo != null) {
                // The primitive boolean is boxed into the array and unboxed again for the boolean
                // constructor.
                boolean value = IServiceInfoProxy.getServiceRequiredInfo(servicInfo).getValue();
                Object[] params = new Object[]{value};
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    serviceRequiredInfo = (IServiceRequiredInfo) ((Class<?>) HiddenClasses.resolve(
                            26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                            7274 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getDeclaredConstructor(boolean.class).newInstance(params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public <TServiceInfo extends IServiceInfo> void beginGetInfo(Class<TServiceInfo> type, AsyncCallback<TServiceInfo> asyncCallback) {
        try {
            Object[] params = new Object[]{this, asyncCallback, type};
            Thread thread;
            try {
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(422
                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 72,
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 58031)))
                        .getDeclaredConstructor(SsiServiceInfo.class, AsyncCallback.class, Class.class).newInstance(params);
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

    @Override
    public <TServiceInfo extends IServiceInfo> TServiceInfo getInfo(Class<TServiceInfo> type) {
        // Types are checked in the order shown, so a type extending more than one of these
        // interfaces gets the first match; a type extending none yields null.
        IServiceInfo retInfo = null;
        if (INextServiceDateInfo.class.isAssignableFrom(type)) {
            // type.cast passes null through but throws ClassCastException when the cached object
            // is not an instance of type, for example when type is a concrete class other than the
            // cached one.
            retInfo = type.cast(nextServiceDateInfo);
        } else if (IRuntimeInfo.class.isAssignableFrom(type)) {
            retInfo = type.cast(runtimeInfo);
        } else if (IRuntimeLeftInfo.class.isAssignableFrom(type)) {
            retInfo = type.cast(runtimeLeftInfo);
        } else if (IServiceRequiredInfo.class.isAssignableFrom(type)) {
            retInfo = type.cast(serviceRequiredInfo);
        }
        // A cached info whose getValue returns null is reported as absent; the cached object must
        // implement IValuedServiceInfo or this cast fails.
        if (retInfo != null) {
            Object value = ((IValuedServiceInfo) retInfo).getValue();
            if (value == null) {
                retInfo = null;
            }
        }

        // This cast checks nothing at run time; retInfo is either null or came from type.cast
        // above.
        return (TServiceInfo) retInfo;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers infer T as RuntimeException, letting checked exceptions from the reflective
        // calls escape undeclared.
        throw (T) thrown;
    }
}
