/*
 * Adapts the public tracking interface onto the sensor's tracking proxy held by the base class.
 * Synchronous calls forward straight to that proxy, converting TrackingMode and TrackingState
 * values through two static mapping tables built once when the class loads. Listener add and
 * remove calls go to two registries that the constructor builds reflectively, each given this
 * instance. The begin methods build a thread object reflectively from this instance, the callback
 * and an optional mode, then start it and return without waiting.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingObservationsListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.observations.ISsiTracking;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingObservationsListener;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.TrackingMode;
import welvavex.jssi.interfaces.totalstation.observations.TrackingState;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * Starts and stops tracking through the sensor's tracking proxy.
 */
public class SsiTracking
        extends SsiInterfaceBase<ISsiTrackingProxy> 
        implements ISsiTracking{
	
	/**
	 * Converts between public TrackingState values, used as keys, and the proxy's
	 * TrackingStateProxy values.
	 */
	private static final MappingTable<TrackingState, TrackingStateProxy> trackingStateMapping;    
    /**
     * Converts between public TrackingMode values, used as keys, and the proxy's TrackingModeProxy
     * values.
     */
    private static final MappingTable<TrackingMode, TrackingModeProxy> trackingModeMapping;

    // The mapping tables are instantiated from classes resolved by encoded identifiers
    static
    {
    	// The state table is assigned before the mode table is built; a failure in either fails
    	// class initialization, so SsiTracking cannot be used at all.
    	try {
    		MappingTable table;
    		try {
    			table = (MappingTable) ((Class) HiddenClasses.resolve((char) (TextUtils.indexOf("",
    					'0', 0, 0) + 1), (ViewConfiguration.getWindowTouchSlop() >> 8) + 69,
    					TextUtils.getOffsetAfter("", 0) + 280)).getDeclaredConstructor(null).newInstance(null);
    		} catch (Throwable e) {
    			// A reflective constructor failure arrives wrapped, so its cause, when present, is
    			// thrown instead to surface the constructor's own exception; any throwable that
    			// has a cause is unwrapped this way, not only the wrapper.
    			Throwable cause = e.getCause();
    			if (cause != null) {
    				throw cause;
    			}
    			throw e;
    		}
    		trackingStateMapping = table;
    		MappingTable modeTable;
    		try {
    			modeTable = (MappingTable) ((Class) HiddenClasses.resolve((char) View.getDefaultSize(0,
    					0), View.MeasureSpec.getMode(0) + 69, Drawable.resolveOpacity(0, 0) + 349))
    					.getDeclaredConstructor(null).newInstance(null);
    		} catch (Throwable e) {
    			Throwable cause = e.getCause();
    			if (cause != null) {
    				throw cause;
    			}
    			throw e;
    		}
    		trackingModeMapping = modeTable;
    	} catch (Throwable thrown) {
    		throw rethrowUnchecked(thrown);
    	}
    }
    
    /**
     * Only the state table is exposed; the mode table stays private to this class.
     */
    public static MappingTable<TrackingState, TrackingStateProxy> getTrackingStateMapping(){
    	return trackingStateMapping;
    }
    
    /**
     * Built in the constructor; add and remove calls rely on construction having finished.
     */
    private ListenerRegistry<ITrackingObservationsListener, ITrackingObservationsListenerProxy> observationsListeners;
    
    /**
     * Static access to an instance's registry; the raw return type drops the listener type
     * arguments.
     */
    public static ListenerRegistry getObservationsListeners(SsiTracking inst){
    	return inst.observationsListeners;
    }
    
    private ListenerRegistry<ITrackingStateChangedListener, ITrackingStateChangedListenerProxy> stateListeners;
    
    public static ListenerRegistry getStateListeners(SsiTracking inst){
    	return inst.stateListeners;
    }

    /**
     * This accessor and the next three all return the same proxy field from the base class.
     */
    public static ISsiInterfaceProxy getProxy(SsiTracking inst){
    	return inst.proxy;
    }

    public static ISsiInterfaceProxy getTrackingProxy(SsiTracking inst){
    	return inst.proxy;
    }

    public static ISsiInterfaceProxy proxyOf(SsiTracking inst){
    	return inst.proxy;
    }

    public static ISsiInterfaceProxy accessProxy(SsiTracking inst){
    	return inst.proxy;
    }
    
    
    public SsiTracking(ISensor sensor) {
        super(sensor);
        
		// Each registry is created reflectively with this instance as its only constructor
		// argument, after super(sensor) has run. Any failure is rethrown unchecked out of the
		// constructor, so no partly built instance is returned.
		try {
			ListenerRegistry observations;
			try {
				Object[] args = {this};
				char c = (char) (1962 - (ViewConfiguration.getEdgeSlop() >> 16));
				int i = (KeyEvent.getMaxKeyCode() >> 16) + 69;
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				observations = (ListenerRegistry) ((Class) HiddenClasses.resolve(c, i,
						1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
						.getDeclaredConstructor(SsiTracking.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			observationsListeners = observations;
			ListenerRegistry states;
			try {
				Object[] args = {this};
				char c = (char) (TextUtils.getCapsMode("", 0, 0) + 18290);
				int i = TextUtils.getOffsetAfter("", 0) + 69;
				long elapsedRealtime = SystemClock.elapsedRealtime();
				states = (ListenerRegistry) ((Class) HiddenClasses.resolve(c, i,
						141 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
						.getDeclaredConstructor(SsiTracking.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			stateListeners = states;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
    }

	@Override
	public void addTrackingObservationsListener(
			ITrackingObservationsListener listener) {
		// Delegates to the registry.
		observationsListeners.add(listener);
	}

	@Override
	public void addTrackingStateChangedListener(
			ITrackingStateChangedListener listener) {
		stateListeners.add(listener);		
	}

	@Override
	public void beginStartTracking(final AsyncCallback<Void> ac) {
		try {
			Thread thread;
			try {
				// Arguments follow the resolved constructor's parameter order (this, callback,
				// mode); the third slot is null because that parameter is declared as Void.
				Object[] args = new Object[3];
				args[2] = null;
				args[1] = ac;
				args[0] = this;
				char c = (char) KeyEvent.getDeadChar(0, 0);
				float length = PointF.length(0.0F, 0.0F);
				thread = (Thread) ((Class) HiddenClasses.resolve(c,
						69 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 418 - View.MeasureSpec.getSize(0)))
						.getDeclaredConstructor(SsiTracking.class, AsyncCallback.class, Void.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Starts the thread and returns at once; the call does not wait for tracking to begin,
			// and the callback is handed to the thread's constructor.
			thread.start();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void beginStartTracking(final TrackingMode mode, final AsyncCallback<Void> ac) {
		try {
			Thread thread;
			try {
				Object[] args = new Object[3];
				// The requested mode fills the third slot to match the TrackingMode constructor
				// parameter; it is passed as given, not converted through trackingModeMapping.
				args[2] = mode;
				args[1] = ac;
				args[0] = this;
				char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
				long elapsedRealtime = SystemClock.elapsedRealtime();
				thread = (Thread) ((Class) HiddenClasses.resolve(c,
						70 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
						487 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
						.getDeclaredConstructor(SsiTracking.class, AsyncCallback.class, TrackingMode.class)
						.newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			thread.start();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void beginStopTracking(final AsyncCallback<Void> ac) {
		try {
			Thread thread;
			try {
				// Same argument layout as the no-mode start: this, callback, and null in the Void
				// slot.
				Object[] args = new Object[3];
				args[2] = null;
				args[1] = ac;
				args[0] = this;
				thread = (Thread) ((Class) HiddenClasses.resolve((char) ((ViewConfiguration.getKeyRepeatDelay()
						>> 16) + 11844), ExpandableListView.getPackedPositionType(0L) + 69,
						Drawable.resolveOpacity(0, 0) + 556))
						.getDeclaredConstructor(SsiTracking.class, AsyncCallback.class, Void.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Returns immediately after starting the thread, without waiting for tracking to stop.
			thread.start();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public void close() {
		
	}

	@Override
	public boolean isTargetSupported(ITarget target, TrackingMode trackingMode) {
		// The target must actually be an ITargetProxy or the cast throws ClassCastException; the
		// mode is converted to its proxy value before the call.
		return proxy.isTargetSupported(
				(ITargetProxy) target, 
				trackingModeMapping.mapKeyToValue(trackingMode));
	}

	@Override
	public boolean isTargetSupported(ITarget target) {
		// Same cast requirement as the overload above, with no mode to convert.
		return proxy.isTargetSupported((ITargetProxy) target);
	}

	@Override
	public boolean isTrackingModeSupported(TrackingMode mode) {
		// The public mode is translated to its proxy value before the query.
		return proxy.isTrackingModeSupported(
				trackingModeMapping.mapKeyToValue(mode));
	}

    @Override
    public Collection<TrackingMode> listSupportedTrackingModes()
    {
    	// A new list is built on every call in the vector's index order; an empty vector yields an
    	// empty list.
    	Collection<TrackingMode> list = new ArrayList<TrackingMode>();
    	TrackingModeVector proxyList = proxy.listSupportedTrackingModes();
    	for(int i = 0; i < proxyList.size(); i++)
    	{
    		// Each proxy mode is translated back to its public value through the reverse lookup.
    		list.add(trackingModeMapping.mapValueToKey(proxyList.get(i)));
    	}
    	return list;
    }

	@Override
	public void removeTrackingObservationsListener(
			ITrackingObservationsListener listener) {
		observationsListeners.remove(listener);		
	}

	@Override
	public void removeTrackingStateChangedListener(
			ITrackingStateChangedListener listener) {
		stateListeners.remove(listener);
	}

	@Override
	public TrackingState getTrackingState() {
		// The proxy's state is translated back to the public enum through the reverse lookup.
		return trackingStateMapping.mapValueToKey(proxy.getTrackingState());
	}

	@Override
	public void startTracking() {
		proxy.startTracking();
	}

	@Override
	public void startTracking(TrackingMode mode) {
		// Unlike beginStartTracking(TrackingMode, AsyncCallback), the mode is converted to its
		// proxy value here.
		proxy.startTracking(trackingModeMapping.mapKeyToValue(mode));
	}

	@Override
	public void stopTracking() {
		proxy.stopTracking();
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast is to an erased type parameter, so it is not checked at run time. Callers let T
		// be inferred as an unchecked type, so checked throwables pass without a throws clause,
		// and the RuntimeException return type lets callers write throw so the compiler sees the
		// path end.
		throw (T) thrown;
	}

}
