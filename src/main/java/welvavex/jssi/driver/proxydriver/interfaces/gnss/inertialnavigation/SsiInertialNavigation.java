/*
 * Adapts a sensor's inertial-navigation proxy to the public ISsiInertialNavigation interface by
 * converting proxy values into public types such as ImuData, CalibrationAgeInformation and the
 * mode and state enums. Synchronous getters and setters call the inherited proxy field directly.
 * Each begin* method instead builds a Thread subclass obtained through HiddenClasses.resolve,
 * passes it this instance, the callback and one argument, and starts it. Listener add and remove
 * calls go to three ListenerRegistry objects that the constructor creates with this instance, so
 * construction must complete before any listener method is used. Several static accessors hand the
 * proxy and the streaming registry to other classes.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.inertialnavigation;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CalibrationAgeInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IInertialNavigationImuDataListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IInertialNavigationImuStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiInertialNavigationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.InertialNavigationImuDataProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.InertialNavigationModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.InertialNavigationModeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.MotionSensorState;
import welvavex.jssi.interfaces.gnss.inertialnavigation.IImuDataListener;
import welvavex.jssi.interfaces.gnss.inertialnavigation.IImuStateListener;
import welvavex.jssi.interfaces.gnss.inertialnavigation.ISsiInertialNavigation;
import welvavex.jssi.interfaces.gnss.inertialnavigation.ImuData;
import welvavex.jssi.interfaces.gnss.inertialnavigation.InertialNavigationMode;

public class SsiInertialNavigation extends SsiInterfaceBase<ISsiInertialNavigationProxy>
                                   implements ISsiInertialNavigation {
	
	/**
	 * Maps public InertialNavigationMode keys to proxy mode values and is used in both directions:
	 * mapKeyToValue before calling the proxy, and mapValueToKey when converting what the proxy
	 * returns. It is built once, when the class is initialised.
	 */
	private static final MappingTable<InertialNavigationMode, InertialNavigationModeProxy> inertialNavigationModes;
	static {
		try {
			MappingTable table;
			// The resolved class is created through its no-argument constructor. Reflection wraps
			// any exception thrown by that constructor in an InvocationTargetException, so the
			// catch below rethrows the wrapped cause when there is one, and the caller sees the
			// constructor's own exception instead of the wrapper.
			try {
				// The mapping table class is resolved and instantiated at runtime.
				table = (MappingTable) ((Class<?>) HiddenClasses.resolve(89 - TextUtils.lastIndexOf("", '0', 0),
						(char) (AndroidCharacter.getMirror('0') - 48),
						(ViewConfiguration.getScrollBarSize() >> 8) + 1421))
						.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
			} catch (Throwable e) {
				Throwable t = e.getCause();
				if (t != null) throw t; else throw e;
			}
			inertialNavigationModes = table;
		} catch (Throwable e) {
			// Rethrows the failure unchecked out of the static initializer. The JVM reports a
			// non-Error throwable there as ExceptionInInitializerError, and any later use of this
			// class then fails with NoClassDefFoundError.
			throw sneakyThrow(e);
		}
	}

    /**
     * Each registry pairs a public listener type with its proxy listener type. All three are
     * assigned only in the constructor and are not reassigned anywhere in this class.
     */
    private ListenerRegistry<IImuStateListener,               IInertialNavigationImuStateListenerProxy>   imuStateListeners;
    private ListenerRegistry<IImuDataListener,                IInertialNavigationImuDataListenerProxy>    imuDataListeners;
    private ListenerRegistry<IStreamingStateChangedListener,  IStreamingStateChangedListenerProxy>        streamingStateListeners;

    /**
     * Returns the proxy field inherited from the base class. proxyOf, accessProxy, proxyFor,
     * fetchProxy and obtainProxy return the same field.
     */
    public static ISsiInterfaceProxy getProxy(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    public static ISsiInterfaceProxy proxyOf(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    /**
     * Static entry point for other classes. It delegates to the private converter below, so the
     * result depends only on imuData.
     */
    public static ImuData toImuData(SsiInertialNavigation navInt, InertialNavigationImuDataProxy imuData) {
        return toImuData(imuData);
    }

    /**
     * Copies seven proxy values into a new ImuData in this order: pitch, roll, yaw, tiltX, tiltY,
     * tilt, tiltDistance. Calling a getter on a null imuData throws NullPointerException.
     */
    private static ImuData toImuData(InertialNavigationImuDataProxy imuData) {
        return new ImuData(
                imuData.GetPitch(),
                imuData.GetRoll(),
                imuData.GetYaw(),
                imuData.GetTiltX(),
                imuData.GetTiltY(),
                imuData.GetTilt(),
                imuData.GetTiltDistance());
    }

    /**
     * After the base constructor runs, the registries are built in a fixed order: state, then
     * data, then streaming. If any step fails, the throwable is rethrown unchecked and no instance
     * is returned.
     */
    public SsiInertialNavigation(ISensor sensor) {
        super(sensor);
        try {
            ListenerRegistry manager;
            try {
                // Each registry class is instantiated through a one-argument constructor that
                // takes SsiInertialNavigation, and it receives this instance.
                manager = (ListenerRegistry) ((Class<?>) HiddenClasses.resolve((ViewConfiguration.getTouchSlop() >> 8) + 90,
                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        1691 - ExpandableListView.getPackedPositionGroup(0L)))
                        .getDeclaredConstructor(SsiInertialNavigation.class).newInstance(new Object[]{this});
            } catch (Throwable e) {
                // Unwraps the reflective wrapper so that the registry constructor's own exception
                // propagates.
                Throwable t = e.getCause();
                if (t != null) throw t; else throw e;
            }
            imuStateListeners = manager;
            ListenerRegistry dataManager;
            try {
                dataManager = (ListenerRegistry) ((Class<?>) HiddenClasses.resolve(90 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1121,
                        (char) Color.green(0)))
                        .getDeclaredConstructor(SsiInertialNavigation.class).newInstance(new Object[]{this});
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) throw t; else throw e;
            }
            imuDataListeners = dataManager;
            ListenerRegistry streamingManager;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                streamingManager = (ListenerRegistry) ((Class<?>) HiddenClasses.resolve(
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 91,
                        ImageFormat.getBitsPerPixel(0) + 1304,
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 57368)))
                        .getDeclaredConstructor(SsiInertialNavigation.class).newInstance(new Object[]{this});
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) throw t; else throw e;
            }
            streamingStateListeners = streamingManager;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Gives other classes direct access to the streaming-state registry, bypassing the add and
     * remove methods below.
     */
    public static ListenerRegistry getStreamingStateListeners(SsiInertialNavigation navigation) {
        return navigation.streamingStateListeners;
    }

    public static ISsiInterfaceProxy accessProxy(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    public static ISsiInterfaceProxy proxyFor(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    public static ISsiInterfaceProxy fetchProxy(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    public static ISsiInterfaceProxy obtainProxy(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    @Override
    public void addImuDataListener(IImuDataListener listener) {
        // Duplicate and null listeners are handled by whatever ListenerRegistry.add does; this
        // method adds no checks of its own.
        imuDataListeners.add(listener);
    }

    @Override
    public void addImuStateListener(IImuStateListener listener) {
        imuStateListeners.add(listener);
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        streamingStateListeners.add(listener);
    }

    @Override
    public void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback) {
        // Resolves a worker class whose constructor takes (SsiInertialNavigation, AsyncCallback,
        // Void) and passes null for the Void argument, since Void has no instances. The method
        // returns as soon as the thread starts and does not wait for it. Only failures during
        // resolving, constructing or starting reach the caller.
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime.
                int first = (ViewConfiguration.getTouchSlop() >> 8) + 91;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(first,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 179,
                        (char) (36409 - View.MeasureSpec.makeMeasureSpec(0, 0))))
                        .getDeclaredConstructor(SsiInertialNavigation.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable T) {
                Throwable t = T.getCause();
                if (t != null) throw t; else throw T;
            }
            // A new thread object is created on every call, so start() is never invoked twice on
            // the same Thread and cannot raise IllegalThreadStateException.
            thread.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void beginGetImuData(AsyncCallback<ImuData> callback) {
        try {
            Thread thread;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Uses the same pattern as the calibration-age request: the (this, callback, null)
                // constructor, then start(). Only the resolved worker class differs.
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 92,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 361,
                        (char) (40239 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                        .getDeclaredConstructor(SsiInertialNavigation.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable T) {
                Throwable t = T.getCause();
                if (t != null) throw t; else throw T;
            }
            thread.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void beginGetInertialNavigationMode(AsyncCallback<InertialNavigationMode> callback) {
        try {
            Thread thread;
            try {
                // Uses the same asynchronous pattern for reading the navigation mode, with no
                // extra argument passed to the worker.
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(90 - View.MeasureSpec.getSize(0),
                        Color.blue(0) + 90, (char) (48701 - ImageFormat.getBitsPerPixel(0))))
                        .getDeclaredConstructor(SsiInertialNavigation.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable T) {
                Throwable t = T.getCause();
                if (t != null) throw t; else throw T;
            }
            thread.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void beginSetCalibrationAgeLimit(int limit, AsyncCallback<Void> callback) {
        try {
            // The limit is boxed because the reflective lookup names Integer.class and newInstance
            // takes Object arguments. For example, a limit of 30 reaches the worker as Integer 30.
            Integer boxedLimit = limit;
            Thread thread;
            try {
                float length = PointF.length(0.0F, 0.0F);
                long uptimeMillis = SystemClock.uptimeMillis();
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(
                        90 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 270,
                        (char) (50891 - TextUtils.lastIndexOf("", '0'))))
                        .getDeclaredConstructor(SsiInertialNavigation.class, AsyncCallback.class, Integer.class)
                        .newInstance(this, callback, boxedLimit);
            } catch (Throwable T) {
                Throwable t = T.getCause();
                if (t != null) throw t; else throw T;
            }
            thread.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void beginSetInertialNavigationMode(InertialNavigationMode mode, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // The mode is passed as the public enum value without going through the mapping
                // table. The worker's constructor takes InertialNavigationMode.
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(Color.alpha(0) + 90,
                        ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                        .getDeclaredConstructor(SsiInertialNavigation.class, AsyncCallback.class,
                        InertialNavigationMode.class).newInstance(this, callback, mode);
            } catch (Throwable T) {
                Throwable t = T.getCause();
                if (t != null) throw t; else throw T;
            }
            thread.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void beginStartStreamingImuData(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int first = 91 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char second = (char) (ViewConfiguration.getTapTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // Uses the same asynchronous pattern for starting IMU streaming; the synchronous
                // counterpart is startStreamingImuData below.
                thread = (Thread) ((Class<?>) HiddenClasses.resolve(first, second,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1511))
                        .getDeclaredConstructor(SsiInertialNavigation.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable T) {
                Throwable t = T.getCause();
                if (t != null) throw t; else throw T;
            }
            thread.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void beginStopStreamingImuData(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // Uses the same asynchronous pattern for stopping IMU streaming; the synchronous
                // counterpart is stopStreamingImuData below.
                thread = (Thread) ((Class<?>) HiddenClasses.resolve((android.os.Process.myTid() >> 22) + 90,
                        (char) (29827 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        1601 - Gravity.getAbsoluteGravity(0, 0)))
                        .getDeclaredConstructor(SsiInertialNavigation.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable T) {
                Throwable t = T.getCause();
                if (t != null) throw t; else throw T;
            }
            thread.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public CalibrationAgeInformation getCalibrationAgeInformation() {
        // The proxy's last-calibration value is multiplied by 1000L to give the milliseconds Date
        // expects. The long literal keeps the product from overflowing int. For example,
        // 1,700,000,000 becomes 1,700,000,000,000 ms. The age limit is passed through unchanged.
        CalibrationAgeInformationProxy calibrationAgeInformationProxy = proxy.getCalibrationAgeInformation();
        return new CalibrationAgeInformation(
                new Date(calibrationAgeInformationProxy.getLastCalibration() * 1000L),
                calibrationAgeInformationProxy.getCalibrationAgeLimit());
    }

    @Override
    public ImuData getImuData() {
        // Performs a blocking read on the calling thread, unlike beginGetImuData, which hands the
        // work to a worker thread.
        return toImuData(proxy.getImuData());
    }

    @Override
    public MotionSensorState getImuState() throws IllegalAccessException, NoSuchFieldException {
        // Resolves a class and reads its public static field named "ApplicationId$1" through
        // get(null); that field must hold a MappingTable. The table maps the proxy's state back to
        // a MotionSensorState key. The lookup is repeated on every call, and a missing field
        // surfaces as NoSuchFieldException.
        int first = TextUtils.getTrimmedLength("") + 39;
        float length = PointF.length(0.0F, 0.0F);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        return (MotionSensorState) ((MappingTable) ((Class<?>) HiddenClasses.resolve(first,
                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 44293),
                154 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                .getField("ApplicationId$1")
                .get(null))
                .mapValueToKey(proxy.getImuState());
    }

    @Override
    public InertialNavigationMode getInertialNavigationMode() {
        // Converts the proxy's mode back to the public enum through the shared table.
        return inertialNavigationModes.mapValueToKey(proxy.getInertialNavigationMode());
    }

    @Override
    public StreamingState getStreamingState() throws IllegalAccessException, NoSuchFieldException {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Follows the same reflective pattern as getImuState, but reads the static field
        // "readFromParcel" and maps the proxy's streaming state back to a StreamingState key.
        return (StreamingState) ((MappingTable) ((Class<?>) HiddenClasses.resolve(
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 96,
                64 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) (ViewConfiguration.getTapTimeout() >> 16)))
                .getField("readFromParcel")
                .get(null))
                .mapValueToKey(proxy.getStreamingState());
    }

    @Override
    public boolean isSupported(InertialNavigationMode mode) {
        // The public mode is converted to its proxy value before the proxy is asked whether it
        // supports it.
        return proxy.isSupported(inertialNavigationModes.mapKeyToValue(mode));
    }

    @Override
    public List<InertialNavigationMode> listSupportedInertialNavigationModes() {
        // Walks the native vector by index, preserving its order and mapping each entry back to a
        // public mode. An empty vector yields an empty list. The returned list is a new ArrayList
        // that the caller may modify.
        InertialNavigationModeVector nativeVector = proxy.listSupportedInertialNavigationModes();
        List<InertialNavigationMode> convertedVector = new ArrayList<InertialNavigationMode>();
        for (int i = 0; i < nativeVector.size(); i++) {
            convertedVector.add(inertialNavigationModes.mapValueToKey(nativeVector.get(i)));
        }

        return convertedVector;
    }

    @Override
    public void removeImuDataListener(IImuDataListener listener) {
        // Removal delegates to the registry and mirrors addImuDataListener.
        imuDataListeners.remove(listener);
    }

    @Override
    public void removeImuStateListener(IImuStateListener listener) {
        imuStateListeners.remove(listener);
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        streamingStateListeners.remove(listener);
    }

    @Override
    public void setCalibrationAgeLimit(int calibrationAgeLimit) {
        // Passes the limit through to the proxy unchanged, on the calling thread.
        proxy.setCalibrationAgeLimit(calibrationAgeLimit);
    }

    @Override
    public void setInertialNavigationMode(InertialNavigationMode inertialNavigationMode) {
        // Converts the public mode to its proxy value through the shared table before setting it.
        proxy.setInertialNavigationMode(inertialNavigationModes.mapKeyToValue(inertialNavigationMode));
    }

    @Override
    public void startStreamingImuData() {
        // Runs synchronously; the asynchronous variant is beginStartStreamingImuData.
        proxy.startStreamingImuData();
    }

    @Override
    public void stopStreamingImuData() {
        proxy.stopStreamingImuData();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", which tells the
        // compiler that path ends there. The method never returns normally.
        throw (T) thrown;
    }
}
