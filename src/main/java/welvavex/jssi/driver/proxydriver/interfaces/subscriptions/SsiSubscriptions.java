/*
 * Adapts the subscription queries of a connected sensor's proxy to the public subscription API,
 * translating SubscriptionType values in both directions through one static mapping table built
 * when the class loads. Synchronous methods call the proxy on the caller's thread and convert its
 * replies into public types, while beginGetSubscription hands the work to a newly created and
 * started thread along with the callback. Failures during reflective construction are unwrapped to
 * their cause and rethrown unchecked through rethrow$, so checked exceptions can leave methods
 * that declare none.
 */
package welvavex.jssi.driver.proxydriver.interfaces.subscriptions;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSubscriptionsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISubscriptionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.subscriptions.ISsiSubscriptions;
import welvavex.jssi.interfaces.subscriptions.ISubscription;
import welvavex.jssi.interfaces.subscriptions.SubscriptionType;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Proxy driver implementation of the ISsiSubscriptions interface
 * The proxy driver converts the "called" methods to the proxy endpoint according to the mapping tables.
 */
public class SsiSubscriptions extends SsiInterfaceBase<ISsiSubscriptionsProxy> implements ISsiSubscriptions {
    /**
     * @brief map table connect the SubscriptionType enum to the coresponging proxy SubscriptionType value
     */
    private static final MappingTable<SubscriptionType, SubscriptionTypeProxy> subscriptionTypeMapping;

    static {
        // If anything in this block throws, class initialisation fails; the JVM wraps a non-Error
        // throwable in ExceptionInInitializerError, and the class cannot be used afterwards.
        try {
            MappingTable table;
            try {
                // The mapping table class is resolved at runtime and created through its no-arg constructor
                char c = (char) (38624 - TextUtils.indexOf("", "", 0));
                float length = PointF.length(0.0F, 0.0F);
                table = (MappingTable) ((Class) HiddenClasses.resolve(c,
                        length > 0.0F ? 1 : length == 0.0F ? 0 : -1, Drawable.resolveOpacity(0, 0) + 75))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Reflective construction wraps an exception thrown by the constructor itself, so
                // that cause is thrown in its place when present; otherwise the lookup or
                // instantiation failure is thrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The single table is shared by every instance, and class initialisation ensures it is
            // set before any mapping method can run.
            subscriptionTypeMapping = table;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Constructor
     *
     * @param sensor [in] Sensor Connection
     */
    public SsiSubscriptions(ISensor sensor) {
        // The base class receives the sensor connection; the proxy field used by every method
        // below is inherited from SsiInterfaceBase, not declared here.
        super(sensor);
    }

    @Override
    public void beginGetSubscription(SubscriptionType subscriptionType, AsyncCallback<ISubscription> callback) {
        try {
            Thread thread;
            try {
                // Worker thread that performs the call and reports to the callback
                Object[] args = new Object[3];
                // The slots follow the worker constructor's parameter order (this, callback,
                // type), not the order of assignment; mismatched indices would make newInstance
                // fail.
                args[2] = subscriptionType;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((char) (ViewConfiguration.getFadingEdgeLength()
                        >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 75,
                        75 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                        .getDeclaredConstructor(SsiSubscriptions.class, AsyncCallback.class, SubscriptionType.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method returns as soon as the thread is started, without waiting; each call
            // starts its own new thread.
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public ISubscription getSubscription(SubscriptionType subscriptionType) {
        try {
            // The enum is mapped to its proxy value before the call; a null reply from the proxy
            // is returned as null without building a subscription.
            ISubscriptionProxy subscriptionProxy = proxy.getSubscription(subscriptionTypeMapping.mapKeyToValue(subscriptionType));
            if (subscriptionProxy != null) {
                SubscriptionType type = subscriptionTypeMapping.mapValueToKey(subscriptionProxy.getSubscriptionType());
                // Start and end are multiplied by 1000L, turning the proxy's second counts into
                // the milliseconds Date expects, computed in long arithmetic; for example a start
                // of 1600 gives a Date 1,600,000 ms after the epoch.
                Date start = new Date(subscriptionProxy.getStart() * 1000L);
                Date end = new Date(subscriptionProxy.getEnd() * 1000L);
                String option = subscriptionProxy.getOption();
                try {
                    // The subscription class is resolved at runtime
                    Object[] args = new Object[4];
                    // As with the worker thread, the indices match the constructor signature
                    // (type, start, end, option).
                    args[3] = option;
                    args[2] = end;
                    args[1] = start;
                    args[0] = type;
                    int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 339;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    return (ISubscription) ((Class) HiddenClasses.resolve(first,
                            44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) TextUtils.getOffsetAfter("", 0)))
                            .getDeclaredConstructor(SubscriptionType.class, Date.class, Date.class, String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                return null;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean hasSubscription(SubscriptionType subscriptionType) {
        return proxy.hasSubscription(subscriptionTypeMapping.mapKeyToValue(subscriptionType));
    }

    @Override
    public Collection<SubscriptionType> listSupportedSubscriptionTypes() {
        Collection<SubscriptionType> result = new ArrayList<>();

        SubscriptionTypeVector subscriptionTypes = proxy.listSupportedSubscriptionTypes();
        // The result keeps the proxy vector's index order; an empty vector yields an empty list,
        // not null.
        for (int i = 0; i < subscriptionTypes.size(); ++i) {
            result.add(subscriptionTypeMapping.mapValueToKey(subscriptionTypes.get(i)));
        }

        return result;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so checked exceptions pass through undeclared;
        // the RuntimeException return type only lets callers write throw rethrow$(...) and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
