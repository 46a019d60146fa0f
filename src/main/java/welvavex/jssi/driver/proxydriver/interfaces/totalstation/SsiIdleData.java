/*
 * Adapts the wrapped idle-data proxy to ISsiIdleData. Synchronous calls go straight to the proxy
 * inherited from SsiInterfaceBase. Each begin method builds a Thread subclass resolved at runtime
 * through HiddenClasses around this instance and starts it. Streaming state is translated from the
 * proxy's enum to StreamingState through one static mapping table, built when the class
 * initializes. Idle-data listeners and streaming-state listeners live in two registries created in
 * the constructor, each constructed with this instance, and add and remove lock on the registry
 * itself.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IIdleDataChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiIdleDataProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.totalstation.observations.IIdleDataChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.ISsiIdleData;
import welvavex.jssi.internal.HiddenClasses;

public class SsiIdleData extends SsiInterfaceBase<ISsiIdleDataProxy> implements ISsiIdleData {
    /**
     * Shared by every instance; getStreamingState uses it to turn proxy values back into
     * StreamingState values.
     */
    private static final MappingTable<StreamingState, StreamingStateProxy> streamingStateMap;

    static {
        // The table class is resolved through HiddenClasses and created with its no-argument
        // constructor. Any failure escapes the static initializer, so initialization of
        // SsiIdleData fails and the class cannot be used.
        try {
            MappingTable<StreamingState, StreamingStateProxy> map;
            try {
                map = (MappingTable<StreamingState, StreamingStateProxy>) ((Class<?>) HiddenClasses.resolve(
                        MotionEvent.axisFromString("") + 281, (char) (ViewConfiguration.getTapTimeout() >> 16),
                        69 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Unwrap reflection wrappers so the constructor's own exception is thrown
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                // With no cause, for example a failed lookup that nothing wrapped, the original
                // throwable is rethrown as is.
                throw e;
            }
            streamingStateMap = map;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Raw-typed accessor so other code can use the same mapping table.
     */
    public static MappingTable getStreamingStateMap() {
        return streamingStateMap;
    }

    /**
     * Assigned once in the constructor and also used as the lock in add and remove.
     */
    private ListenerRegistry<IIdleDataChangedListener, IIdleDataChangedListenerProxy> idleDataListeners;
    private ListenerRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy> streamingStateListeners;

    public SsiIdleData(ISensor sensor) {
        super(sensor);
        // Both registries are built reflectively through a constructor taking SsiIdleData and
        // share one argument array holding this instance. If either fails, the throwable leaves
        // the constructor unchecked.
        try {
            Object[] params = new Object[]{this};
            try {
                idleDataListeners = (ListenerRegistry<IIdleDataChangedListener, IIdleDataChangedListenerProxy>) ((Class<?>) HiddenClasses.resolve(
                        Long.signum(SystemClock.elapsedRealtime()) - 1,
                        (char) (6188 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        AndroidCharacter.getMirror('0') + 21)).getDeclaredConstructor(SsiIdleData.class).newInstance(params);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                streamingStateListeners = (ListenerRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy>) ((Class<?>) HiddenClasses.resolve(
                        140 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (View.MeasureSpec.getMode(0) + 52392),
                        68 - TextUtils.indexOf("", '0', 0, 0))).getDeclaredConstructor(SsiIdleData.class).newInstance(params);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the inherited proxy field of the given instance; getInterfaceProxy, getIdleDataProxy
     * and getWrappedProxy return the same field. A null argument throws NullPointerException.
     */
    public static ISsiInterfaceProxy getProxy(SsiIdleData data) {
        return data.proxy;
    }

    /**
     * Hands out the registry object that add and remove also lock on.
     */
    public static ListenerRegistry getStreamingStateListeners(SsiIdleData data) {
        return data.streamingStateListeners;
    }

    public static ISsiInterfaceProxy getInterfaceProxy(SsiIdleData data) {
        return data.proxy;
    }

    public static ISsiInterfaceProxy getIdleDataProxy(SsiIdleData data) {
        return data.proxy;
    }

    public static ISsiInterfaceProxy getWrappedProxy(SsiIdleData data) {
        return data.proxy;
    }

    @Override
    public void addIdleDataChangedListener(IIdleDataChangedListener listener) {
        // Locking the registry keeps concurrent add and remove calls on it from interleaving.
        synchronized (idleDataListeners) {
            idleDataListeners.add(listener);
        }
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        synchronized (streamingStateListeners) {
            streamingStateListeners.add(listener);
        }
    }

    @Override
    public void beginStartStreamingIdleData(AsyncCallback<Void> asyncCallback) {
        try {
            // The null third slot fills the thread constructor's Void parameter.
            Object[] params = new Object[]{this, asyncCallback, null};
            Thread thread;
            try {
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(349 - KeyEvent.normalizeMetaState(0),
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 12766),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 69))
                        .getDeclaredConstructor(SsiIdleData.class, AsyncCallback.class, Void.class).newInstance(params);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start returns at once, so this method does not wait for the operation; each call
            // starts a new thread.
            thread.start();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same pattern as beginStartStreamingIdleData, with a different resolved thread class.
     */
    @Override
    public void beginStopStreamingIdleData(AsyncCallback<Void> asyncCallback) {
        try {
            Object[] params = new Object[]{this, asyncCallback, null};
            Thread thread;
            try {
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(418 - (android.os.Process.myTid() >> 22),
                        (char) (-1 - TextUtils.lastIndexOf("", '0')),
                        69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                        .getDeclaredConstructor(SsiIdleData.class, AsyncCallback.class, Void.class).newInstance(params);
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
    public StreamingState getStreamingState() {
        // The proxy's value is looked up in the shared table and its StreamingState key is
        // returned.
        StreamingStateProxy proxyEnum = proxy.getStreamingState();
        return streamingStateMap.mapValueToKey(proxyEnum);
    }

    @Override
    public void removeIdleDataChangedListener(IIdleDataChangedListener listener) {
        synchronized( idleDataListeners ) {
            idleDataListeners.remove(listener);
        }
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        synchronized( streamingStateListeners ) {
            streamingStateListeners.remove(listener);
        }
    }

    /**
     * Runs on the caller's thread and returns when the proxy call returns.
     */
    @Override
    public void startStreamingIdleData() {
        proxy.startStreamingIdleData();
    }

    @Override
    public void stopStreamingIdleData() {
        proxy.stopStreamingIdleData();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass without
        // a throws clause. The return type only lets callers write throw sneakyThrow(t), which
        // makes the compiler treat that branch as ending.
        throw (T) thrown;
    }
}
