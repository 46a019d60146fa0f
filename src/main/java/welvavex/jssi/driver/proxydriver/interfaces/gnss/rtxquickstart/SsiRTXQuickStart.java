/*
 * Drives RTX quick start on a sensor: it sets a reference position, completes initialization,
 * reports the current state and keeps state listeners. A static mapping table, built once,
 * converts proxy states into public RTXInitializationState values. Each instance also builds a
 * listener registry, and async methods build worker Threads; all of these come from HiddenClasses
 * through reflection. Static accessors hand out the proxy, the table and the registry to code
 * outside the class.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtxquickstart;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTXInitializationStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTXQuickStartProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTXInitializationStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtxquickstart.IRTXInitializationStateListener;
import welvavex.jssi.interfaces.gnss.rtxquickstart.ISsiRTXQuickStart;
import welvavex.jssi.interfaces.gnss.rtxquickstart.RTXInitializationState;

public class SsiRTXQuickStart extends SsiInterfaceBase<ISsiRTXQuickStartProxy> implements ISsiRTXQuickStart {

    /**
     * One table is shared by all instances and used by getCurrentState to go from proxy value to
     * public key.
     */
    private static final MappingTable<RTXInitializationState, RTXInitializationStateProxy> stateMap;
    /**
     * It is assigned once in the constructor and receives every add and remove call.
     */
    private ListenerRegistry<IRTXInitializationStateListener, IRTXInitializationStateListenerProxy> listeners;

    static {
        try {
            MappingTable table;
            try {
                // Mapping table class is resolved by its encoded name
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The class has a no-argument constructor, so both null arguments mean an empty
                // parameter list.
                table = (MappingTable) ((Class) HiddenClasses.resolve((complexToFraction > 0.0F ? 1
                        : complexToFraction == 0.0F ? 0 : -1) + 291,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.red(0) + 80))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // If any step above throws, the exception leaves the static initializer, the class
            // fails to initialize, and later uses of the class fail too.
            stateMap = table;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public SsiRTXQuickStart(ISensor sensor) {
        super(sensor);
        // The registry is built after super(sensor), and its constructor is given this instance.
        try {
            ListenerRegistry parcel;
            try {
                // Listener registry class is resolved by its encoded name
                Object[] os = {this};
                parcel = (ListenerRegistry) ((Class) HiddenClasses.resolve(371
                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char) (2267 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        View.resolveSizeAndState(0, 0, 0) + 80)).getDeclaredConstructor(SsiRTXQuickStart.class)
                        .newInstance(os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            listeners = parcel;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives outside code the proxy of the given instance; it throws NullPointerException if start
     * is null.
     */
    public static ISsiInterfaceProxy ApplicationId(SsiRTXQuickStart start) {
        return start.proxy;
    }

    /**
     * Returns the same proxy as ApplicationId.
     */
    public static ISsiInterfaceProxy describeContents(SsiRTXQuickStart start) {
        return start.proxy;
    }

    /**
     * Returns the shared state table built in the static initializer.
     */
    public static MappingTable readFromParcel() {
        return stateMap;
    }

    /**
     * Returns the instance's listener registry.
     */
    public static ListenerRegistry writeToParcel(SsiRTXQuickStart start) {
        return start.listeners;
    }

    @Override
    public void addRTXInitializationStateListener(IRTXInitializationStateListener listener) {
        // Adding and removing are handed to the registry, which decides how duplicates and nulls
        // are handled.
        listeners.add(listener);
    }

    @Override
    public void beginCompleteInitialization(AsyncCallback<Void> instance) {
        try {
            Thread thread;
            try {
                // Worker thread class is resolved by its encoded name and started asynchronously
                Object[] os = new Object[3];
                // Null fills the Void-typed third constructor parameter.
                os[2] = null;
                os[1] = instance;
                os[0] = this;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                thread = (Thread) ((Class) HiddenClasses.resolve(612
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 47063),
                        80 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                        .getDeclaredConstructor(SsiRTXQuickStart.class, AsyncCallback.class, Void.class).newInstance(os);
            } catch (Throwable e) {
                // Throws the constructor's own exception in place of the reflective wrapper around
                // it.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void beginInitRTXReferencePosition(Coordinates coordinates, AsyncCallback<Void> instance) {
        try {
            Thread thread;
            try {
                // Worker thread class is resolved by its encoded name and started asynchronously
                Object[] os = new Object[3];
                // The coordinates go to the worker as given; the worker's constructor takes them
                // as its third parameter.
                os[2] = coordinates;
                os[1] = instance;
                os[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve(533
                        - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) ((android.os.Process.myPid() >> 22) + 21427), View.MeasureSpec.getMode(0) + 80))
                        .getDeclaredConstructor(SsiRTXQuickStart.class, AsyncCallback.class, Coordinates.class)
                        .newInstance(os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public synchronized void completeInitialization() {
        proxy.completeInitialization();
    }

    @Override
    public RTXInitializationState getCurrentState() {
        // The proxy's state is turned back into the public enum through the shared table.
        return stateMap.mapValueToKey(proxy.getCurrentState());
    }

    @Override
    public synchronized void initRTXReferencePosition(Coordinates coordinates) {
        // Latitude, longitude and height are copied into a new proxy object; a null coordinates
        // throws NullPointerException before the proxy is called.
        CoordinatesProxy coordinatesProxy = new CoordinatesProxy(coordinates.getLatitude(), coordinates.getLongitude(), coordinates.getHeight());
        proxy.initRTXReferencePosition(coordinatesProxy);
    }

    @Override
    public void removeRTXInitializationStateListener(IRTXInitializationStateListener listener) {
        // Removes a listener previously added with addRTXInitializationStateListener.
        listeners.remove(listener);
    }

    /**
     * Through erasure the original throwable, checked or not, reaches the caller unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
