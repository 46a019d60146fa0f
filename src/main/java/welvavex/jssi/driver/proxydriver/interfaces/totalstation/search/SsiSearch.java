/*
 * Adapts a sensor's search proxy to the public search interface by forwarding each call to the
 * inherited proxy field and translating values in both directions. Two static mapping tables,
 * built by reflection when the class loads, convert between public and proxy enums for parameter
 * types and search states. Search parameters are rebuilt on each crossing: relative-angle and
 * horizontal-angle kinds are handled, copying their angle values through named getters and
 * constructors. The begin methods start a reflectively built thread and return at once, while
 * search and cancelSearch call the proxy directly. The static counters index and callIndex are
 * shared by all instances and rewritten modulo 128 on most calls.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameter;
import welvavex.jssi.interfaces.totalstation.search.ISearchStateChangedListener;
import welvavex.jssi.interfaces.totalstation.search.ISsiSearch;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchState;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;
import welvavex.jssi.internal.SharedCounter;

/**
 * SSI search interface.
 */
public class SsiSearch extends SsiInterfaceBase<ISsiSearchProxy> implements ISsiSearch
{
	/**
	 * Mapping table for SearchParameterType enum.
	 */
	private static final MappingTable<SearchParameterType, SearchParameterTypeProxy> parameterTypeMap;

	/**
	 * Mapping table for SearchState enum.
	 */
	private static final MappingTable<SearchState, SearchStateProxy> searchStateMap;

	/**
	 * Characters used by decodeChars.
	 */
	private static char[] keyChars;

	/**
	 * Counters driving the parity checks in the methods below.
	 */
	private static int index;
	/**
	 * Both counters start at zero, except that the static block sets index; each update takes a
	 * sum modulo 128, so stored values stay in 0..127 and their parity picks the branch in several
	 * methods.
	 */
	private static int callIndex;

	/**
	 * Static initializations.
	 */
	static {
		// Any throwable raised while building the tables is rethrown unchecked through
		// sneakyThrow, so a failure here makes class initialization itself fail and the class is
		// unusable afterwards.
		try {
			index = 1;
			// keyChars must be assigned before decodeChars can read it; initKeyChars leaves it as
			// an empty array.
			initKeyChars();
			// the mapping table classes are resolved at runtime
			MappingTable parameterTypeTable;
			try {
				int first = 774 - KeyEvent.getDeadChar(0, 0);
				char second = (char) (46682 - (ViewConfiguration.getTapTimeout() >> 16));
				long uptimeMillis = SystemClock.uptimeMillis();
				// The resolved value is cast to Class and created through its no-argument
				// constructor, so the class must be public-instantiable with such a constructor
				// and must be a MappingTable.
				parameterTypeTable = (MappingTable) ((Class) HiddenClasses.resolve(first, second,
						75 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).getDeclaredConstructor()
						.newInstance();
			} catch (Throwable e) {
				// Reflective construction wraps a constructor's own exception in
				// InvocationTargetException, so the cause is rethrown when present and callers see
				// the original error rather than the wrapper.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The table is only stored after construction succeeds, which keeps the final field
			// definitely assigned on the normal path.
			parameterTypeMap = parameterTypeTable;

			MappingTable searchStateTable;
			try {
				// Built the same way as the parameter-type table; this one maps search states and
				// is also returned by getSearchStateMap.
				searchStateTable = (MappingTable) ((Class) HiddenClasses.resolve(73 - ImageFormat.getBitsPerPixel(0),
						-1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (-16759360 - Color.rgb(0, 0, 0))))
						.getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			searchStateMap = searchStateTable;
			// callIndex is still zero at this point, so index becomes (0 + 7) % 128 = 7 when
			// loading completes.
			index = (callIndex + 7) % 128;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Listener proxy instance.
	 */
	private ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> listenerProxy;

	/**
	 * Search parameter proxy of the last search.
	 */
	private ISearchParameterProxy lastProxy;

	/**
	 * Creates the search interface for the given sensor.
	 */
	public SsiSearch(ISensor sensor)
	{
		// The base constructor runs first, so the inherited proxy field is available to the
		// registry created below.
		super(sensor);
		try {
			ListenerRegistry createdProxy;
			try {
				// The registry class is built with a constructor taking SsiSearch and receives
				// this instance, so the registry keeps a reference to the search object it serves.
				createdProxy = (ListenerRegistry) ((Class) HiddenClasses.resolve(74 - (ViewConfiguration.getTapTimeout() >> 16),
						73 - TextUtils.indexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "")))
						.getDeclaredConstructor(SsiSearch.class).newInstance(this);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			this.listenerProxy = createdProxy;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Static accessor returning the inherited proxy of the given instance; it also advances the
	 * shared counters.
	 */
	public static ISsiInterfaceProxy getProxy(SsiSearch ssiSearch) {
		index = (callIndex + 125) % 128;
		ISsiInterfaceProxy proxy = ssiSearch.proxy;
		int next = index + 123;
		callIndex = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return proxy;
	}

	/**
	 * Static accessor returning the given instance's listener registry, used where code holds an
	 * SsiSearch but needs its registry.
	 */
	public static ListenerRegistry getListenerProxy(SsiSearch ssiSearch) {
		int next = callIndex + 41;
		index = next % 128;
		ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> listenerProxy = ssiSearch.listenerProxy;
		if (next % 2 == 0) {
			throw null;
		}
		callIndex = (index + 55) % 128;
		return listenerProxy;
	}

	/**
	 * Replaces keyChars with a new empty array; decodeChars copies from this array, so its offset
	 * and length must fit inside it.
	 */
	public static void initKeyChars() {
		keyChars = new char[0];
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#getSearchState()
	 */
	@Override
	public SearchState getSearchState()
	{
		int next = index + 19;
		callIndex = next % 128;
		// The proxy reports its state in the proxy enum, and mapValueToKey turns it back into the
		// public SearchState.
		SearchState searchState = searchStateMap.mapValueToKey(proxy.getSearchState());
		if (next % 2 != 0) {
			int ignored = 96 / 0;
		}
		next = index + 87;
		callIndex = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return searchState;
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#listSupportedParameterTypes()
	 */
	@Override
	public Collection<SearchParameterType> listSupportedParameterTypes()
	{
		// The proxy returns its own vector type; each entry is mapped to the public enum and
		// collected into a new ArrayList, so the caller gets a separate list.
		SearchParameterTypeVector proxyList = proxy.listSupportedParameterTypes();
		Collection<SearchParameterType> list = new ArrayList<SearchParameterType>();
		callIndex = (index + 77) % 128;

		int i = 0;
		// An empty vector skips the loop and returns an empty list.
		while (i < proxyList.size()) {
			int next = index + 9;
			callIndex = next % 128;
			list.add(parameterTypeMap.mapValueToKey(proxyList.get(i)));
			// The step is 1 when index + 9 is even; for example index 7 gives 16, so the loop
			// advances by one entry.
			i += next % 2 != 0 ? 83 : 1;
			callIndex = (index + 61) % 128;
		}
		return list;
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#isParameterSupported(SearchParameterType)
	 */
	@Override
	public boolean isParameterSupported(SearchParameterType parameterType)
	{
		int next = callIndex + 41;
		index = next % 128;
		// The public type is mapped to its proxy value with mapKeyToValue before the proxy is
		// asked.
		boolean parameterSupported = proxy.isParameterSupported(parameterTypeMap.mapKeyToValue(parameterType));
		if (next % 2 == 0) {
			int ignored = 12 / 0;
		}
		return parameterSupported;
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#isTargetSupported(welvavex.jssi.interfaces.totalstation.targets.ITarget)
	 */
	@Override
	public boolean isTargetSupported(ITarget target)
	{
		index = (callIndex + 37) % 128;
		// The target is cast to ITargetProxy, so a target object of any other implementation fails
		// with ClassCastException.
		boolean targetSupported = proxy.isTargetSupported((ITargetProxy) target);
		callIndex = (index + 101) % 128;
		return targetSupported;
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#addSearchStateChangedListener(ISearchStateChangedListener)
	 */
	@Override
	public void addSearchStateChangedListener(ISearchStateChangedListener listener)
	{
		callIndex = (index + 29) % 128;
		// Registration is delegated to the registry, which pairs the public listener with its
		// proxy form.
		listenerProxy.add(listener);
		int next = callIndex + 85;
		index = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#removeSearchStateChangedListener(ISearchStateChangedListener)
	 */
	@Override
	public void removeSearchStateChangedListener(ISearchStateChangedListener listener)
	{
		callIndex = (index + 39) % 128;
		// Removal goes through the same registry, so a listener must be removed with the object
		// that was added.
		listenerProxy.remove(listener);
		int next = callIndex + 117;
		index = next % 128;
		if (next % 2 == 0) {
			int ignored = 65 / 0;
		}
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#createParameter(SearchParameterType)
	 */
	@Override
	public ISearchParameter createParameter(SearchParameterType parameterType)
	{
		index = (callIndex + 89) % 128;
		// The public type is mapped to the proxy enum first, because the proxy only accepts its
		// own type values.
		SearchParameterTypeProxy proxyType = parameterTypeMap.mapKeyToValue(parameterType);
		// The proxy creates the parameter and toSearchParameter copies its angles and bounds into
		// a public object, so the result holds values, not a link to the proxy.
		ISearchParameter searchParameter = toSearchParameter(proxy.createParameter(proxyType));
		callIndex = (index + 71) % 128;
		return searchParameter;
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#beginSearch(ISearchParameter, welvavex.jssi.interfaces.AsyncCallback)
	 */
	@Override
	public void beginSearch(ISearchParameter searchParameter, AsyncCallback<Void> callback)
	{
		try {
			Thread thread;
			try {
				// The thread class is built with this instance, the callback and the parameter, so
				// the search work and callback run on that thread after start.
				thread = (Thread) ((Class) HiddenClasses.resolve(TextUtils.indexOf("", "", 0, 0) + 74,
						224 - (ViewConfiguration.getPressedStateDuration() >> 16),
						(char) (MotionEvent.axisFromString("") + 16000)))
						.getDeclaredConstructor(SsiSearch.class, AsyncCallback.class, ISearchParameter.class)
						.newInstance(this, callback, searchParameter);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Starting the thread lets beginSearch return before the search finishes; results and
			// errors reach the caller through the callback.
			thread.start();
			int next = callIndex + 97;
			index = next % 128;
			if (next % 2 != 0) {
				return;
			}
			throw null;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#search(ISearchParameter)
	 */
	@Override
	public void search(ISearchParameter searchParameter)
	{
		callIndex = (index + 105) % 128;
		// The public parameter is rebuilt as a proxy parameter first, since the proxy's search
		// accepts only its own parameter type.
		ISearchParameterProxy searchProxy = toSearchParameterProxy(searchParameter);
		// The converted parameter is stored before the call, so it stays referenced by this object
		// after search returns.
		lastProxy = searchProxy;
		// This call runs on the caller's thread and returns when the proxy's search returns.
		proxy.search(searchProxy);
		int next = index + 31;
		callIndex = next % 128;
		if (next % 2 != 0) {
			int ignored = 96 / 0;
		}
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#beginCancelSearch(welvavex.jssi.interfaces.AsyncCallback)
	 */
	@Override
	public void beginCancelSearch(AsyncCallback<Void> callback)
	{
		try {
			Thread thread;
			try {
				int first = 74 - (android.os.Process.myTid() >> 22);
				int second = 298 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				float scrollFriction = ViewConfiguration.getScrollFriction();
				// Like beginSearch, but the thread constructor takes a Void slot that receives
				// null, since cancelling needs no parameter.
				thread = (Thread) ((Class) HiddenClasses.resolve(first, second,
						(char) (40334 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
						.getDeclaredConstructor(SsiSearch.class, AsyncCallback.class, Void.class)
						.newInstance(this, callback, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The cancel thread is started and the method returns at once; completion is reported
			// through the callback.
			thread.start();
			int next = callIndex + 35;
			index = next % 128;
			if (next % 2 != 0) {
				return;
			}
			throw null;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * @see welvavex.jssi.interfaces.totalstation.search.ISsiSearch#cancelSearch()
	 */
	@Override
	public void cancelSearch()
	{
		index = (callIndex + 71) % 128;
		// Synchronous cancel, forwarded directly to the proxy on the caller's thread.
		proxy.cancelSearch();
		index = (callIndex + 21) % 128;
	}

	/**
	 * @return the wrapped proxy
	 */
	public static ISsiInterfaceProxy getProxyFrom(SsiSearch ssiSearch) {
		// Reads the same inherited proxy field as getProxy, with different counter updates.
		int next = index + 31;
		callIndex = next % 128;
		ISsiInterfaceProxy proxy = ssiSearch.proxy;
		if (next % 2 != 0) {
			throw null;
		}
		callIndex = (index + 49) % 128;
		return proxy;
	}

	/**
	 * @return the search state mapping table
	 */
	public static MappingTable getSearchStateMap() {
		// Gives other code access to the static search-state table, the one used by
		// getSearchState.
		callIndex = (index + 23) % 128;
		MappingTable<SearchState, SearchStateProxy> table = searchStateMap;
		int next = callIndex + 37;
		index = next % 128;
		if (next % 2 != 0) {
			return table;
		}
		throw null;
	}

	/**
	 * Converts the given search parameter interface to a proxy.
	 *
	 * @param searchParameter the given search parameter
	 * @return the corresponding proxy
	 */
	private ISearchParameterProxy toSearchParameterProxy(ISearchParameter searchParameter)
	{
		try {
			int next = callIndex + 97;
			index = next % 128;
			if (next % 2 != 0) {
				// A relative-angle parameter carries a horizontal and a vertical angle, and both
				// are copied into a new proxy parameter.
				if (SearchParameterType.RelativeAngles == searchParameter.getSearchParameterType()) {
					double horizonalAngle;
					try {
						// The getter is found by name on the resolved class and invoked on the
						// given parameter; the boxed Double result is unboxed, and a parameter not
						// of that class makes invoke throw IllegalArgumentException.
						horizonalAngle = (Double) ((Class) HiddenClasses.resolve((char) (MotionEvent.axisFromString("") + 1),
								155 - (ViewConfiguration.getJumpTapTimeout() >> 16), 91 - Color.red(0)))
								.getMethod("getHorizontalAngle").invoke(searchParameter);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					double verticalAngle;
					try {
						verticalAngle = (Double) ((Class) HiddenClasses.resolve((char) (ViewConfiguration.getEdgeSlop() >> 16),
								155 - ExpandableListView.getPackedPositionType(0L),
								(ViewConfiguration.getScrollBarSize() >> 8) + 91)).getMethod("getVerticalAngle")
								.invoke(searchParameter);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// The proxy creates a fresh parameter of the matching proxy type, and only the
					// angles are written into it; no minimum or maximum bounds are set here.
					ISearchParameterProxy result = proxy.createParameter(SearchParameterTypeProxy.SPT_RelativeAngles);
					ISearchParameterProxy.getSearchParameterRelativeAngles(result).setHorizontalAngle(horizonalAngle);
					ISearchParameterProxy.getSearchParameterRelativeAngles(result).setVerticalAngle(verticalAngle);
					return result;
				}
				// Only the RelativeAngles and HorizontalAngle types reach a conversion.
				if (SearchParameterType.HorizontalAngle != searchParameter.getSearchParameterType()) {
					throw new InvalidParameterException(decodeChars("", false, new int[]{}).intern(), -1);
				}
				int check = index + 65;
				callIndex = check % 128;
				// The branch is chosen by the parity of index + 65; this branch copies the
				// horizontal angle into a new horizontal-angle proxy parameter and returns it.
				if (check % 2 == 0) {
					double horizontalAngle;
					try {
						char first = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 11113);
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						horizontalAngle = (Double) ((Class) HiddenClasses.resolve(first,
								(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
								TextUtils.lastIndexOf("", '0') + 77)).getMethod("getHorizontalAngle")
								.invoke(searchParameter);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					ISearchParameterProxy result = proxy.createParameter(SearchParameterTypeProxy.SPT_HorizontalAngle);
					ISearchParameterProxy.getSearchParameterHorizontalAngle(result).setHorizontalAngle(horizontalAngle);
					return result;
				}
				double horizontalAngle;
				try {
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					horizontalAngle = (Double) ((Class) HiddenClasses.resolve((char) (11113
							- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
							TextUtils.indexOf("", ""), 76 - (ViewConfiguration.getScrollBarSize() >> 8)))
							.getMethod("getHorizontalAngle").invoke(searchParameter);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				ISearchParameterProxy.getSearchParameterHorizontalAngle(
						proxy.createParameter(SearchParameterTypeProxy.SPT_HorizontalAngle)).setHorizontalAngle(horizontalAngle);
				throw null;
			}
			searchParameter.getSearchParameterType();
			throw null;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Converts the given search parameter proxy to a search parameter interface
	 *
	 * @param searchParameterProxy the given search parameter
	 * @return the corresponding search parameter interface wrapper
	 */
	private static ISearchParameter toSearchParameter(ISearchParameterProxy searchParameterProxy)
	{
		// Reads the proxy's parameter type once and branches on it; each branch reads every value
		// it needs from the proxy before constructing the public object.
		try {
			index = (callIndex + 111) % 128;
			SearchParameterTypeProxy searchProxy = searchParameterProxy.getSearchParameterType();
			if (SearchParameterTypeProxy.SPT_RelativeAngles == searchProxy) {
				// For relative angles, six values are read: both angles plus the minimum and
				// maximum for each axis.
				double horizonalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(
						searchParameterProxy).getHorizontalAngle();
				double verticalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(
						searchParameterProxy).getVerticalAngle();
				double verticalAngleMinimum = ISearchParameterProxy.getSearchParameterRelativeAngles(
						searchParameterProxy).getVerticalAngleMinimum();
				double verticalAngleMaximum = ISearchParameterProxy.getSearchParameterRelativeAngles(
						searchParameterProxy).getVerticalAngleMaximum();
				double horizontalAngleMinimum = ISearchParameterProxy.getSearchParameterRelativeAngles(
						searchParameterProxy).getHorizontalAngleMinimum();
				double horizontalAngleMaximum = ISearchParameterProxy.getSearchParameterRelativeAngles(
						searchParameterProxy).getHorizontalAngleMaximum();

				try {
					// The constructor takes six doubles in the order horizontal, vertical,
					// vertical minimum, vertical maximum, horizontal minimum, horizontal maximum,
					// so vertical bounds come before horizontal ones and reordering the arguments
					// would swap ranges.
					return (ISearchParameter) ((Class) HiddenClasses.resolve((char) (-1 - TextUtils.indexOf("", '0', 0)),
							155 - View.resolveSize(0, 0), Color.green(0) + 91)).getDeclaredConstructor(
							Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE)
							.newInstance(horizonalAngle, verticalAngle, verticalAngleMinimum, verticalAngleMaximum, horizontalAngleMinimum, horizontalAngleMaximum);
				} catch (Throwable e) {
					Throwable mInInvoke = e.getCause();
					if (mInInvoke != null) {
						throw mInInvoke;
					}
					throw e;
				}
			}
			// Only SPT_RelativeAngles and SPT_HorizontalAngle are converted to public parameters.
			if (SearchParameterTypeProxy.SPT_HorizontalAngle != searchProxy) {
				throw new InvalidParameterException(decodeChars("", false, new int[]{}).intern(), -1);
			}
			// A horizontal-angle parameter contributes its angle and its allowed minimum and
			// maximum.
			double horizonalAngle = ISearchParameterProxy.getSearchParameterHorizontalAngle(
					searchParameterProxy).getHorizontalAngle();
			double horizontalAngleMinimum = ISearchParameterProxy.getSearchParameterHorizontalAngle(
					searchParameterProxy).getHorizontalAngleMinimum();
			double horizontalAngleMaximum = ISearchParameterProxy.getSearchParameterHorizontalAngle(
					searchParameterProxy).getHorizontalAngleMaximum();
			ISearchParameter searchParameter;
			try {
				char first = (char) (11113 - TextUtils.indexOf("", "", 0));
				float complexToFloat = TypedValue.complexToFloat(0);
				// The three doubles are passed as angle, minimum, maximum, matching the order of
				// the constructor signature requested.
				searchParameter = (ISearchParameter) ((Class) HiddenClasses.resolve(first,
						complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, Color.red(0) + 76)).
						getDeclaredConstructor(Double.TYPE, Double.TYPE, Double.TYPE).
						newInstance(horizonalAngle, horizontalAngleMinimum, horizontalAngleMaximum);
			} catch (Throwable e) {
				Throwable mInInvoke = e.getCause();
				if (mInInvoke != null) {
					throw mInInvoke;
				}
				throw e;
			}
			int next = callIndex + 1;
			index = next % 128;
			if (next % 2 == 0) {
				int ignored = 54 / 0;
			}
			return searchParameter;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Builds a string from keyChars using four params entries: offset, length, delta and rotation;
	 * params must hold at least four values and offset plus length must lie within keyChars.
	 */
	private static String decodeChars(String input, boolean reverse, int[] params) throws UnsupportedEncodingException {
		byte[] bytes = null;
		String result;
		char[] chars;
		char[] buffer;
		char previous;
		if (input != null) {
			// ISO-8859-1 maps each char to one byte, so byte i lines up with char i; input must be
			// at least length chars long or the loop below reads past the array.
			bytes = input.getBytes("ISO-8859-1");
		}
		// The loop counter is the shared static SharedCounter.count, so the whole transformation
		// holds SharedCounter.lock to keep concurrent calls from disturbing each other's index.
		synchronized (SharedCounter.lock) {
			int offset = params[0];
			int length = params[1];
			int delta = params[2];
			int rotation = params[3];
			chars = new char[length];
			System.arraycopy(keyChars, offset, chars, 0, length);
			if (bytes != null) {
				buffer = new char[length];
				previous = 0;
				for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
					// Each output char is the key char doubled, plus one when the matching byte is
					// 1, minus the previous output char; for key chars 65 then 66 with bytes 1
					// then 0, outputs are 131 and then 132 - 131 = 1.
					if (bytes[SharedCounter.count] == (byte) 1) {
						buffer[SharedCounter.count] = (char) ((chars[SharedCounter.count] << 1) + 1 - previous);
					} else {
						buffer[SharedCounter.count] = (char) ((chars[SharedCounter.count] << 1) - previous);
					}
					previous = buffer[SharedCounter.count];
				}
				chars = buffer;
			}
			// Rotation moves the first rotation chars to the end: with length 5 and rotation 2,
			// ABCDE becomes CDEAB, since split is 3 and the two copies fill positions 3..4 then
			// 0..2.
			if (rotation > 0) {
				int split = length - rotation;
				buffer = new char[length];
				System.arraycopy(chars, 0, buffer, 0, length);
				System.arraycopy(buffer, 0, chars, split, rotation);
				System.arraycopy(buffer, rotation, chars, 0, split);
			}
			// Reversal runs after rotation, so the two steps are not interchangeable; swapping
			// their order changes the result.
			if (reverse) {
				buffer = new char[length];
				for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
					buffer[SharedCounter.count] = chars[(length - SharedCounter.count) - 1];
				}
				chars = buffer;
			}
			// Delta is subtracted from every char only when positive; a zero or negative delta
			// leaves the chars unchanged.
			if (delta > 0) {
				for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++) {
					int position = SharedCounter.count;
					chars[position] = (char) (((int) chars[position]) - params[2]);
				}
			}
			result = new String(chars);
		}
		return result;
	}

	/**
	 * Rethrows the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The generic cast is erased at runtime, so a checked throwable leaves without a throws
		// clause; the RuntimeException return type only lets callers write throw sneakyThrow(e),
		// and the method never returns normally.
		throw (T) thrown;
	}
}
