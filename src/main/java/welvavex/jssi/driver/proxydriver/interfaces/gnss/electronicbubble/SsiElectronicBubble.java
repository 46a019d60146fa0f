/*
 * Adapts a sensor's electronic bubble interface onto the proxy object held by the base class,
 * converting between public types and proxy types. Synchronous calls go straight to the proxy on
 * the caller's thread. Each begin-prefixed call instead builds a thread object from a class
 * resolved at runtime, passing this instance, the callback and one argument, and then starts it.
 * Listener add and remove calls go to three registries that the constructor creates, also from
 * runtime-resolved classes. State and rate values are translated through MappingTable instances
 * read by reflection from static fields.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CalibrationAgeInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IElectronicBubbleStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiElectronicBubbleProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITiltValuesListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositionRateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TiltValuesProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.MotionSensorState;
import welvavex.jssi.interfaces.gnss.PositionRate;
import welvavex.jssi.interfaces.gnss.electronicbubble.IElectronicBubbleStateListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.ISsiElectronicBubble;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValues;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Inherits the proxy field from SsiInterfaceBase, typed here as ISsiElectronicBubbleProxy, so the
 * proxy calls below need no cast.
 */
public class SsiElectronicBubble extends SsiInterfaceBase<ISsiElectronicBubbleProxy> implements ISsiElectronicBubble {

    /**
     * Each registry is created once in the constructor and receives this instance as its only
     * constructor argument; the add and remove methods below rely on it being set.
     */
    private ListenerRegistry<IElectronicBubbleStateListener, IElectronicBubbleStateListenerProxy> electronicBubbleStateListeners;
    /**
     * Holds tilt value listeners; filled only through addTiltValuesListener and emptied through
     * removeTiltValuesListener.
     */
    private ListenerRegistry<ITiltValuesListener, ITiltValuesListenerProxy> tiltValuesListeners;
    /**
     * Holds streaming state listeners; also reachable from outside through the static
     * getStreamingStateListeners.
     */
    private ListenerRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy> streamingStateListeners;

    /**
     * Creates the three registries in order; a failure in any of them aborts construction with the
     * unwrapped exception rethrown unchecked, so no partly built instance is returned.
     */
    public SsiElectronicBubble(ISensor sensor){
        super(sensor);
        try {
            // The registry classes are resolved at runtime; construction failures are unwrapped to their cause.
            try {
                electronicBubbleStateListeners = (ListenerRegistry) ((Class) HiddenClasses.resolve(86
                        - ExpandableListView.getPackedPositionGroup(0L), (char) View.resolveSizeAndState(0, 0, 0),
                        TextUtils.indexOf("", "", 0) + 1031)).getDeclaredConstructor(SsiElectronicBubble.class)
                        .newInstance(this);
            } catch (Throwable e) {
                // newInstance wraps an exception thrown by the constructor in an
                // InvocationTargetException whose cause is the original; lookup failures such as
                // NoSuchMethodException carry no cause and are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                tiltValuesListeners = (ListenerRegistry) ((Class) HiddenClasses.resolve(View.MeasureSpec.getSize(0)
                        + 86, Color.green(0) + 773, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 20409)))
                        .getDeclaredConstructor(SsiElectronicBubble.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                streamingStateListeners = (ListenerRegistry) ((Class) HiddenClasses.resolve(Color.rgb(0, 0, 0) + 16777302,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 946,
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getDeclaredConstructor(SsiElectronicBubble.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw in front of it tells the compiler this path
            // ends; checked reflection exceptions thus leave the constructor without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * getProxy, proxyOf, accessProxy, proxyFor, obtainProxy and fetchProxy all read the same
     * inherited proxy field and differ only in name; passing null throws NullPointerException.
     */
    public static ISsiInterfaceProxy getProxy(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy proxyOf(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy accessProxy(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy proxyFor(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy obtainProxy(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    /**
     * Returns the streaming state registry as a raw ListenerRegistry, so callers lose its type
     * arguments.
     */
    public static ListenerRegistry getStreamingStateListeners(SsiElectronicBubble bubble) {
        return bubble.streamingStateListeners;
    }

    public static ISsiInterfaceProxy fetchProxy(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    @Override
    public void addElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
        // Delegates to the registry; how duplicates or null listeners are treated is up to
        // ListenerRegistry.
        electronicBubbleStateListeners.add(listener);
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        streamingStateListeners.add(listener);

    }

    @Override
    public void addTiltValuesListener(ITiltValuesListener listener) {
        tiltValuesListeners.add(listener);
    }

    /**
     * Returns as soon as the thread has started and does not wait for it; the result can reach the
     * caller only through the callback handed to that thread.
     */
    @Override
    public void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback) {
        try {
            Thread thread;
            try {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The constructor is looked up by exact parameter types; calls that carry no
                // argument use Void as the third type and pass null for it.
                thread = (Thread) ((Class) HiddenClasses.resolve(87
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        344 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start runs outside the inner try, so an exception from it is not unwrapped but still
            // leaves through sneakyThrow.
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void beginGetTiltValues(AsyncCallback<TiltValues> callback) {
        try {
            Thread thread;
            try {
                thread = (Thread) ((Class) HiddenClasses.resolve((ViewConfiguration.getScrollBarFadeDuration()
                        >> 16) + 86, -1 - ExpandableListView.getPackedPositionChild(0L),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 63754)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public void beginSetCalibrationAgeLimit(int calibrationAgeLimit, AsyncCallback<Void> callback) {
        try {
            // The limit travels as an Integer to match the Integer.class parameter type used to
            // find the constructor.
            Integer limit = calibrationAgeLimit;
            Thread thread;
            try {
                thread = (Thread) ((Class) HiddenClasses.resolve(86 - TextUtils.indexOf("", "", 0, 0),
                        Gravity.getAbsoluteGravity(0, 0) + 431, (char) Color.green(0)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Integer.class)
                        .newInstance(this, callback, limit);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void beginStartStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                thread = (Thread) ((Class) HiddenClasses.resolve((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 85, 86 - Color.blue(0),
                        (char) (TextUtils.lastIndexOf("", '0') + 62141)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the public PositionRate to the thread's constructor as it is; unlike the synchronous
     * overload, no mapping to PositionRateProxy happens here.
     */
    @Override
    public void beginStartStreamingTiltValues(PositionRate positionRate, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                thread = (Thread) ((Class) HiddenClasses.resolve(View.MeasureSpec.getSize(0) + 87,
                        171 - MotionEvent.axisFromString(""),
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 61891)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, PositionRate.class)
                        .newInstance(this, callback, positionRate);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void beginStopStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                thread = (Thread) ((Class) HiddenClasses.resolve(86 - TextUtils.indexOf("", "", 0, 0),
                        259 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) (11880 - KeyEvent.getDeadChar(0, 0))))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CalibrationAgeInformation getCalibrationAgeInformation() {

        // Blocks on the caller's thread for as long as the proxy call takes.
        CalibrationAgeInformationProxy calibrationAgeInformationProxy = proxy.getCalibrationAgeInformation();

        // The proxy's last calibration value is scaled by 1000 in long arithmetic and given to
        // Date as milliseconds since the epoch; for example 60 becomes 60000, one minute after the
        // epoch.
        CalibrationAgeInformation calibrationAgeInformation = new CalibrationAgeInformation
                (new Date(calibrationAgeInformationProxy.getLastCalibration() * 1000L), calibrationAgeInformationProxy.getCalibrationAgeLimit());

        return calibrationAgeInformation;
    }

    @Override
    public MotionSensorState getElectronicBubbleState() throws  IllegalAccessException,  NoSuchFieldException {
        // The table is read from a public field of a runtime-resolved class, and get(null) works
        // only because that field is static; it is fetched again on every call, and both declared
        // exceptions come from getField and get.
        final MappingTable table = (MappingTable) ((Class) HiddenClasses.resolve(38
                - TextUtils.lastIndexOf("", '0'), (char) (44293 - KeyEvent.normalizeMetaState(0)),
                KeyEvent.normalizeMetaState(0) + 154)).getField("ApplicationId$1").get(null);

        // mapValueToKey turns the proxy's raw state back into the public MotionSensorState; the
        // cast assumes the table's keys are of that type.
        return (MotionSensorState) table.mapValueToKey(proxy.getElectronicBubbleState());
    }

    @Override
    public StreamingState getStreamingState() throws IllegalAccessException,  NoSuchFieldException{
        long elapsedRealtime;
        // Same lookup pattern as getElectronicBubbleState, but from the field named
        // readFromParcel, which yields the table for streaming states.
        final MappingTable table = (MappingTable) ((Class) HiddenClasses.resolve(
                ExpandableListView.getPackedPositionType(0L) + 97, TextUtils.getCapsMode("", 0, 0) + 64,
                (char) (((elapsedRealtime = SystemClock.elapsedRealtime()) < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                .getField("readFromParcel").get(null);

        // Maps the proxy's value to its public StreamingState key; the cast fails with
        // ClassCastException if the table holds other key types.
        return (StreamingState) table.mapValueToKey(proxy.getStreamingState());
    }

    @Override
    public TiltValues getTiltValues() {
        TiltValuesProxy tiltValuesProxy = proxy.getTiltValues();
        // Copies x and y into a new public TiltValues, so callers never hold the proxy object.
        TiltValues tiltValues = new TiltValues(tiltValuesProxy.getX(), tiltValuesProxy.getY());

        return tiltValues;
    }

    @Override
    public void removeElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
        // Removal goes through the same registry that add used, so a listener must be removed from
        // the registry matching its type.
        electronicBubbleStateListeners.remove(listener);
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        streamingStateListeners.remove(listener);
    }

    @Override
    public void removeTiltValuesListener(ITiltValuesListener listener) {
        tiltValuesListeners.remove(listener);
    }

    @Override
    public void setCalibrationAgeLimit(int calibrationAgeLimit) {
        // Runs on the calling thread, unlike beginSetCalibrationAgeLimit, which starts a separate
        // thread.
        proxy.setCalibrationAgeLimit(calibrationAgeLimit);
    }

    @Override
    public void startStreamingTiltValues() {
        // Starts streaming without a rate; the overload below passes a mapped rate instead.
        proxy.startStreamingTiltValues();
    }

    @Override
    public void startStreamingTiltValues(PositionRate positionRate) throws IllegalAccessException,  NoSuchFieldException {
        // Reads the table from the field named ApplicationId$1, as getElectronicBubbleState does,
        // but on a class resolved with different arguments.
        final MappingTable table = (MappingTable) ((Class) HiddenClasses.resolve(38
                - KeyEvent.keyCodeFromString(""), (char) (TextUtils.getOffsetBefore("", 0) + 21099),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 234)).getField("ApplicationId$1").get(null);
        // The direction is the reverse of the getters: mapKeyToValue turns the public rate into
        // the proxy's PositionRateProxy before the call.
        proxy.startStreamingTiltValues((PositionRateProxy) table.mapKeyToValue(positionRate));
    }

    @Override
    public void stopStreamingTiltValues() {
        // Stops streaming on the calling thread; beginStopStreamingTiltValues does the same work
        // from a started thread.
        proxy.stopStreamingTiltValues();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; callers infer T
        // as RuntimeException, which is why they need no throws clause.
        throw (T) thrown;
    }
}
