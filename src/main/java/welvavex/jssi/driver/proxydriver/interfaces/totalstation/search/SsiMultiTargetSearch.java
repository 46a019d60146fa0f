/*
 * Adapts a total-station multi-target search from the public ISsiMultiTargetSearch API onto the
 * wrapped ISsiMultiTargetSearchProxy held by the base class. Enum values pass through six static
 * MappingTable instances in both directions. toParameterProxy and toParameter rebuild search
 * parameters field by field between the public and proxy forms, and convertObservations turns
 * proxy observation containers into TSObservationContainer objects. Many concrete classes are
 * obtained through HiddenClasses.resolve and then created or called by reflection, including the
 * listener registries, the worker threads and the tables. The static initializer must finish
 * before any method can map a value.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAnglePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IObservationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchObservationsListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMultiTargetSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITimeObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchViewProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.observations.ISearchObservationsListener;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameter;
import welvavex.jssi.interfaces.totalstation.search.ISearchProgressListener;
import welvavex.jssi.interfaces.totalstation.search.ISearchStateChangedListener;
import welvavex.jssi.interfaces.totalstation.search.ISsiMultiTargetSearch;
import welvavex.jssi.interfaces.totalstation.search.SearchMode;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchState;
import welvavex.jssi.interfaces.totalstation.search.SearchView;
import welvavex.jssi.interfaces.totalstation.search.TargetMode;
import welvavex.jssi.interfaces.totalstation.tilt.TiltState;
import welvavex.jssi.internal.HiddenClasses;
import welvavex.jssi.internal.SharedCounter;

/**
 * The proxy field used throughout comes from SsiInterfaceBase, which receives the sensor in the
 * constructor. This class adds only the three listener registries, the proxy parameters of the
 * latest search and the static tables and helpers.
 */
public class SsiMultiTargetSearch extends SsiInterfaceBase<ISsiMultiTargetSearchProxy> implements ISsiMultiTargetSearch {
    /**
     * Source characters for decodeString, which copies a slice of them chosen by its spec
     * argument. initEmptyChars fills it from the static initializer, so it is null until class
     * initialization reaches that call.
     */
    private static char[] emptyChars;
    /**
     * Maps public SearchParameterType values to proxy types with mapKeyToValue and back with
     * mapValueToKey. createParameter, isSearchParameterSupported and
     * listSupportedSearchParameterTypes use it, but toParameterProxy picks its proxy types
     * directly.
     */
    private static final MappingTable<SearchParameterType, SearchParameterTypeProxy> parameterTypeMap;
    /**
     * Used only in the reverse direction, to turn a proxy tilt state into the TiltState passed to
     * a tilt observation.
     */
    private static final MappingTable<TiltState, TiltStateProxy> tiltStateMap;
    /**
     * Read by getSearchState and handed to other classes through getSearchStateTable, so both map
     * proxy states the same way.
     */
    private static final MappingTable<SearchState, SearchStateProxy> searchStateMap;
    /**
     * targetModeMap, searchModeMap and searchViewMap serve both conversions: toParameterProxy maps
     * public values to proxy values, and toParameter maps them back.
     */
    private static final MappingTable<TargetMode, TargetModeProxy> targetModeMap;
    private static final MappingTable<SearchMode, SearchModeProxy> searchModeMap;
    private static final MappingTable<SearchView, SearchViewProxy> searchViewMap;

    /**
     * Replaced by a new list on every search call and filled with the same proxy parameters that
     * go into the vector sent to the proxy. A later call drops the earlier list.
     */
    private ArrayList<ISearchParameterProxy> createdParameters;

    /**
     * The three registries hold the public listeners added by callers. Each is built in the
     * constructor with this instance as its only constructor argument, and the static getters
     * below expose the same objects to other classes.
     */
    private final ListenerRegistry<ISearchObservationsListener, ISearchObservationsListenerProxy> observationsListeners;
    private final ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> stateChangedListeners;
    private final ListenerRegistry<ISearchProgressListener, ISearchProgressListenerProxy> progressListeners;

    /**
     * super(sensor) runs first, so the base-class state, including proxy, exists before the
     * registries receive a reference to this object.
     */
    public SsiMultiTargetSearch(ISensor sensor) {
        super(sensor);

        try {
            // The listener registries are created by reflection
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The resolved class must declare a constructor taking exactly one
                // SsiMultiTargetSearch. If it does not, getDeclaredConstructor throws
                // NoSuchMethodException, which has no cause and is rethrown as it is.
                observationsListeners = (ListenerRegistry) ((Class) HiddenClasses.resolve(Color.green(0) + 256,
                        (char) (36094 - (android.os.Process.myTid() >> 22)),
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 84))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class).newInstance(this);
            } catch (Throwable e) {
                // newInstance and invoke wrap an exception thrown inside the target in an
                // InvocationTargetException. Rethrowing the cause surfaces the real failure
                // instead of the wrapper, and a throwable without a cause is rethrown unchanged.
                // Every reflective step in this class repeats this pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                stateChangedListeners = (ListenerRegistry) ((Class) HiddenClasses.resolve(428 - Color.red(0),
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15875),
                        133 - AndroidCharacter.getMirror('0')))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The registries are built in a fixed order. If one fails, the later ones are not
            // created and the constructor throws.
            try {
                progressListeners = (ListenerRegistry) ((Class) HiddenClasses.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 600,
                        (char) (30261 - (android.os.Process.myTid() >> 22)), View.resolveSize(0, 0) + 86))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables such as NoSuchMethodException leave the constructor
            // without a throws clause. The throw keyword only satisfies the compiler, since
            // rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Accessors used by helper classes
    public static ISsiInterfaceProxy getProxy(SsiMultiTargetSearch search) {
        // Each of the six static accessors from here to interfaceProxyOf returns the same proxy
        // field of the given instance, typed as the base ISsiInterfaceProxy, so callers must cast
        // to reach search-specific methods. A null argument throws NullPointerException.
        return search.proxy;
    }

    public static ISsiInterfaceProxy proxyOf(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy getSearchProxy(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy searchProxyOf(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy getInterfaceProxy(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy interfaceProxyOf(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    /**
     * Returns the shared static table itself, not a copy.
     */
    public static MappingTable getSearchStateTable() {
        return searchStateMap;
    }

    /**
     * The three registry getters return the live registries, not copies. Whatever a caller adds or
     * removes through them changes the same registries that the add and remove methods of this
     * class use.
     */
    public static ListenerRegistry getObservationsListeners(SsiMultiTargetSearch search) {
        return search.observationsListeners;
    }

    public static ListenerRegistry getProgressListeners(SsiMultiTargetSearch search) {
        return search.progressListeners;
    }

    public static ListenerRegistry getStateChangedListeners(SsiMultiTargetSearch search) {
        return search.stateChangedListeners;
    }

    @Override
    public void addSearchObservationsListener(final ISearchObservationsListener listener) {
        // Listener handling is delegated entirely to the registries. Whether duplicates or null
        // listeners are accepted is decided by ListenerRegistry, not here.
        observationsListeners.add(listener);
    }

    @Override
    public void addSearchProgressListener(final ISearchProgressListener listener) {
        progressListeners.add(listener);
    }

    @Override
    public void addSearchStateChangedListener(final ISearchStateChangedListener listener) {
        stateChangedListeners.add(listener);
    }

    @Override
    public void beginCancelSearch(final AsyncCallback<Void> callback) {
        try {
            Thread cancelSearchThread;
            try {
                // The cancellation work is handed to a Thread object built by reflection. Its
                // constructor receives this instance, the callback and a null last argument that
                // fills the Void parameter of the declared signature.
                cancelSearchThread = (Thread) ((Class) HiddenClasses.resolve(
                        (char) (49251 - MotionEvent.axisFromString("")), 621 - ImageFormat.getBitsPerPixel(0),
                        85 - View.resolveSize(0, 0)))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class, AsyncCallback.class, Void.class)
                        .newInstance(new Object[]{this, callback, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start returns at once, so beginCancelSearch returns before the cancellation has
            // finished. Each call starts a separate thread, so two calls can run concurrently.
            cancelSearchThread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beginSearch(final Collection<ISearchParameter> parameters, final AsyncCallback<Void> callback) {
        try {
            Thread beginSearchThread;
            try {
                // Built the same way as the cancel thread, but the third constructor argument is
                // the caller's parameter collection. It is passed as the same reference, without
                // conversion, so later changes the caller makes to it can be seen by the thread.
                beginSearchThread = (Thread) ((Class) HiddenClasses.resolve(
                        (char) ((android.os.Process.myTid() >> 22) + 55852), View.MeasureSpec.getMode(0) + 537,
                        TextUtils.indexOf("", "", 0) + 85))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class, AsyncCallback.class, Collection.class)
                        .newInstance(new Object[]{this, callback, parameters});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Control returns to the caller immediately. Only failures in resolving, constructing
            // or starting the thread reach the caller as exceptions. Anything thrown later on the
            // new thread does not propagate here.
            beginSearchThread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void cancelSearch() {
        // Blocking counterpart of beginCancelSearch: calls the proxy directly on the caller's
        // thread.
        proxy.cancelSearch();
    }

    @Override
    public ISearchParameter createParameter(final SearchParameterType type) {
        // The chain runs public type, then proxy type, then a proxy-created parameter, then a new
        // public parameter from toParameter. The returned object holds copies of the proxy's
        // values at this moment, not a link to the proxy parameter.
        SearchParameterTypeProxy typeProxy = parameterTypeMap.mapKeyToValue(type);
        ISearchParameterProxy parameterProxy = proxy.createParameter(typeProxy);
        return toParameter(parameterProxy);
    }

    @Override
    public SearchState getSearchState() {
        // The proxy reports its own state enum, which is translated back through the shared table
        // before it is returned.
        SearchStateProxy stateProxy = proxy.getSearchState();
        return searchStateMap.mapValueToKey(stateProxy);
    }

    @Override
    public boolean isSearchParameterSupported(final SearchParameterType type) {
        // Only the type is translated. No parameter is created.
        SearchParameterTypeProxy typeProxy = parameterTypeMap.mapKeyToValue(type);
        return proxy.isSearchParameterSupported(typeProxy);
    }

    @Override
    public Collection<SearchParameterType> listSupportedSearchParameterTypes() {
        // The result is a new list in the order the proxy vector reports. An empty vector gives an
        // empty list, never null.
        SearchParameterTypeVector parameterTypes = proxy.listSupportedSearchParameterTypes();
        ArrayList<SearchParameterType> arrayList = new ArrayList<SearchParameterType>();
        for (int i = 0; i < parameterTypes.size(); i++) {
            SearchParameterType type = parameterTypeMap.mapValueToKey(parameterTypes.get(i));
            arrayList.add(type);
        }

        return arrayList;
    }

    @Override
    public void removeSearchObservationsListener(final ISearchObservationsListener listener) {
        observationsListeners.remove(listener);
    }

    @Override
    public void removeSearchProgressListener(final ISearchProgressListener listener) {
        progressListeners.remove(listener);
    }

    @Override
    public void removeSearchStateChangedListener(final ISearchStateChangedListener listener) {
        stateChangedListeners.remove(listener);
    }

    @Override
    public void search(final Collection<ISearchParameter> parameters) {
        // A fresh proxy vector is built for every call, and toParameterProxy creates a new proxy
        // parameter for each entry.
        SearchParameterVector parameterProxies = new SearchParameterVector();
        createdParameters = new ArrayList<>();

        // A null collection throws NullPointerException before anything is sent, and an empty one
        // sends an empty vector. If toParameterProxy throws for an unsupported type, the proxy
        // search is not started, but createdParameters already holds the conversions done before
        // it.
        for (ISearchParameter parameter : parameters) {
            ISearchParameterProxy parameterProxy = toParameterProxy(parameter);
            createdParameters.add(parameterProxy);
            parameterProxies.add(parameterProxy);
        }

        // Runs synchronously on the caller's thread. beginSearch is the asynchronous form.
        proxy.search(parameterProxies);
    }

    /**
     * Reads a public parameter's values by reflection, with the class to look up and the getter
     * names chosen by the parameter's type. It then asks the proxy for a new parameter of the
     * matching proxy type and copies the values into it, so each call creates a new proxy
     * parameter.
     */
    private ISearchParameterProxy toParameterProxy(final ISearchParameter parameter) {
        try {
            // The type is compared by identity against each SearchParameterType constant in turn,
            // and the first match chooses the branch. A null parameter throws NullPointerException
            // here.
            SearchParameterType type = parameter.getSearchParameterType();

            if (SearchParameterType.RelativeAngles == type) {
                // Parameter is a RelativeAngles parameter
                double horizontalAngle;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float minVolume = AudioTrack.getMinVolume();
                    // getMethod finds a public no-argument method named getHorizontalAngle on the
                    // resolved class, and invoke calls it on parameter. If parameter is not an
                    // instance of that class, invoke throws IllegalArgumentException. The Double
                    // result is unboxed, so a null return would throw NullPointerException.
                    horizontalAngle = (Double) ((Class) HiddenClasses.resolve((char) (android.os.Process.myTid() >> 22),
                            155 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            91 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                            .getMethod("getHorizontalAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double verticalAngle;
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    verticalAngle = (Double) ((Class) HiddenClasses.resolve((char) TextUtils.getOffsetAfter("", 0),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 154,
                            AndroidCharacter.getMirror('0') + 43))
                            .getMethod("getVerticalAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Only the two angles are set. The minimum and maximum limits that toParameter
                // reads back keep whatever values the proxy gave the new parameter.
                // getSearchParameterRelativeAngles is called once per setter, always on the same
                // proxy parameter.
                ISearchParameterProxy parameterProxy = proxy.createParameter(SearchParameterTypeProxy.SPT_RelativeAngles);
                ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).setHorizontalAngle(horizontalAngle);
                ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).setVerticalAngle(verticalAngle);

                return parameterProxy;
            } else if (SearchParameterType.AbsoluteAngles == type) {
                // The locals named minimal and maximal hold the results of getHorizontalStartAngle
                // and getHorizontalStopAngle. They are written to the proxy as start and stop
                // respectively.
                double horizontalMinimalAngle;
                try {
                    horizontalMinimalAngle = (Double) ((Class) HiddenClasses.resolve(
                            (char) Color.argb(0, 0, 0, 0), KeyEvent.getDeadChar(0, 0) + 78,
                            625 - TextUtils.getCapsMode("", 0, 0)))
                            .getMethod("getHorizontalStartAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double horizontalMaximalAngle;
                try {
                    horizontalMaximalAngle = (Double) ((Class) HiddenClasses.resolve(
                            (char) (TextUtils.indexOf("", '0', 0) + 1), TextUtils.indexOf("", "", 0) + 78,
                            625 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                            .getMethod("getHorizontalStopAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double verticalAngle;
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    verticalAngle = (Double) ((Class) HiddenClasses.resolve(
                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), TextUtils.lastIndexOf("", '0') + 79,
                            626 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                            .getMethod("getVerticalAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Three values are copied: horizontal start, horizontal stop and one vertical
                // angle.
                ISearchParameterProxy parameterProxy = proxy.createParameter(SearchParameterTypeProxy.SPT_AbsoluteAngles);
                ISearchParameterProxy.getSearchParameterAbsoluteAngles(parameterProxy).setHorizontalStartAngle(horizontalMinimalAngle);
                ISearchParameterProxy.getSearchParameterAbsoluteAngles(parameterProxy).setHorizontalStopAngle(horizontalMaximalAngle);
                ISearchParameterProxy.getSearchParameterAbsoluteAngles(parameterProxy).setVerticalAngle(verticalAngle);
                return parameterProxy;
            } else if (SearchParameterType.SearchMode == type) {
                // Parameter is a SearchMode parameter
                Object mode;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The mode comes back from invoke as a plain Object, not a typed SearchMode.
                    mode = ((Class) HiddenClasses.resolve((char) (-1 - MotionEvent.axisFromString("")),
                            77 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            KeyEvent.keyCodeFromString("") + 79))
                            .getMethod("getSearchMode").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                ISearchParameterProxy parameterProxy = proxy.createParameter(SearchParameterTypeProxy.SPT_SearchMode);
                // The raw MappingTable cast lets the Object-typed mode be passed to mapKeyToValue
                // without a compile-time type check. The result is cast to SearchModeProxy before
                // it is stored.
                ISearchParameterProxy.getSearchParameterMode(parameterProxy)
                        .setSearchMode((SearchModeProxy) ((MappingTable) searchModeMap).mapKeyToValue(mode));
                return parameterProxy;
            } else if (SearchParameterType.SearchView == type) {
                // Parameter is a SearchView parameter
                Object view;
                try {
                    // The search view is read the same way as the mode and also arrives as an
                    // Object.
                    view = ((Class) HiddenClasses.resolve((char) (15777 - ExpandableListView.getPackedPositionGroup(0L)),
                            MotionEvent.axisFromString("") + 336, ExpandableListView.getPackedPositionGroup(0L) + 117))
                            .getMethod("getSearchView").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                ISearchParameterProxy parameterProxy = proxy.createParameter(SearchParameterTypeProxy.SPT_SearchView);
                // Mapped through searchViewMap with the same raw cast as the search mode branch.
                ISearchParameterProxy.getSearchParameterView(parameterProxy)
                        .setSearchView((SearchViewProxy) ((MappingTable) searchViewMap).mapKeyToValue(view));
                return parameterProxy;
            } else if (SearchParameterType.TargetMode == type) {
                // Parameter is a TargetMode parameter
                Object mode;
                try {
                    // The target mode is read reflectively and then mapped through targetModeMap
                    // below.
                    mode = ((Class) HiddenClasses.resolve((char) ((android.os.Process.myTid() >> 22) + 14988),
                            245 - (byte) KeyEvent.getModifierMetaStateMask(), 89 - View.combineMeasuredStates(0, 0)))
                            .getMethod("getTargetMode").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                ISearchParameterProxy parameterProxy = proxy.createParameter(SearchParameterTypeProxy.SPT_TargetMode);
                ISearchParameterProxy.getSearchParameterTargetMode(parameterProxy)
                        .setTargetMode((TargetModeProxy) ((MappingTable) targetModeMap).mapKeyToValue(mode));
                return parameterProxy;
            } else {
                // Any other type ends here, including a null returned by getSearchParameterType,
                // since it matches no constant. The InvalidParameterException carries code -1 and
                // a message built by decodeString with reverse set to true.
                throw new InvalidParameterException(decodeString("", true, new int[]{}).intern(), -1);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reverse of toParameterProxy: reads every field of a proxy parameter and passes the values to
     * a constructor of a resolved public class, so the result holds copies. It is static because
     * it uses only the static tables and its argument.
     */
    private static ISearchParameter toParameter(final ISearchParameterProxy parameterProxy) {
        try {
            SearchParameterTypeProxy parameterType = parameterProxy.getSearchParameterType();
            if (SearchParameterTypeProxy.SPT_RelativeAngles == parameterType) {
                // All six reads come from the same proxy parameter, with
                // getSearchParameterRelativeAngles called again for each getter.
                double horizontalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).getHorizontalAngle();
                double verticalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).getVerticalAngle();
                double verticalAngleMinimum = ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).getVerticalAngleMinimum();
                double verticalAngleMaximum = ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).getVerticalAngleMaximum();
                double horizontalAngleMinimum = ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).getHorizontalAngleMinimum();
                double horizontalAngleMaximum = ISearchParameterProxy.getSearchParameterRelativeAngles(parameterProxy).getHorizontalAngleMaximum();

                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class parameterClass = (Class) HiddenClasses.resolve(
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            android.os.Process.getGidForName("") + 156, (android.os.Process.myPid() >> 22) + 91);
                    // The resolved constructor must take six doubles. Because all six share one
                    // type, a different parameter order in that constructor would not be caught
                    // and would silently misplace values, so the order here must match it exactly.
                    return (ISearchParameter) parameterClass.getDeclaredConstructor(new Class[]{double.class, double.class, double.class, double.class, double.class, double.class})
                            .newInstance(new Object[]{horizontalAngle, verticalAngle, verticalAngleMinimum, verticalAngleMaximum, horizontalAngleMinimum, horizontalAngleMaximum});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else if (SearchParameterTypeProxy.SPT_AbsoluteAngles == parameterType) {
                double verticalAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(parameterProxy).getVerticalAngle();
                double horizontalStartAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(parameterProxy).getHorizontalStartAngle();
                double horizontalStopAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(parameterProxy).getHorizontalStopAngle();
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class parameterClass = (Class) HiddenClasses.resolve((char) KeyEvent.getDeadChar(0, 0),
                            79 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            625 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    // The values are read vertical first but passed as start, stop, vertical, the
                    // order the three-double constructor expects.
                    return (ISearchParameter) parameterClass.getDeclaredConstructor(new Class[]{double.class, double.class, double.class})
                            .newInstance(new Object[]{horizontalStartAngle, horizontalStopAngle, verticalAngle});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else if (SearchParameterTypeProxy.SPT_SearchMode == parameterType) {
                SearchModeProxy modeProxy = ISearchParameterProxy.getSearchParameterMode(parameterProxy).getSearchMode();
                // The proxy enum is mapped back before construction because the public constructor
                // is looked up with a SearchMode parameter.
                SearchMode mode = searchModeMap.mapValueToKey(modeProxy);
                try {
                    return (ISearchParameter) ((Class) HiddenClasses.resolve((char) KeyEvent.normalizeMetaState(0),
                            76 - Color.alpha(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 79))
                            .getDeclaredConstructor(SearchMode.class).newInstance(new Object[]{mode});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else if (SearchParameterTypeProxy.SPT_SearchView == parameterType) {
                SearchViewProxy viewProxy = ISearchParameterProxy.getSearchParameterView(parameterProxy).getSearchView();
                // As in the search mode branch, the view is mapped back first to match a
                // constructor declared with SearchView.
                SearchView view = searchViewMap.mapValueToKey(viewProxy);
                try {
                    return (ISearchParameter) ((Class) HiddenClasses.resolve(
                            (char) (15777 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), Color.argb(0, 0, 0, 0) + 335,
                            KeyEvent.getDeadChar(0, 0) + 117))
                            .getDeclaredConstructor(SearchView.class).newInstance(new Object[]{view});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else if (SearchParameterTypeProxy.SPT_TargetMode == parameterType) {
                TargetModeProxy modeProxy = ISearchParameterProxy.getSearchParameterTargetMode(parameterProxy).getTargetMode();
                // As in the search mode branch, mapped back first to match a constructor declared
                // with TargetMode.
                TargetMode mode = targetModeMap.mapValueToKey(modeProxy);
                try {
                    return (ISearchParameter) ((Class) HiddenClasses.resolve((char) (View.resolveSize(0, 0) + 14988),
                            246 - TextUtils.indexOf("", "", 0), 88 - (byte) KeyEvent.getModifierMetaStateMask()))
                            .getDeclaredConstructor(TargetMode.class).newInstance(new Object[]{mode});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                // Unknown proxy types fail the same way as in toParameterProxy, with code -1, but
                // the message is built with reverse set to false.
                throw new InvalidParameterException(decodeString("", false, new int[]{}).intern(), -1);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public entry point for converting a proxy observation container. It only forwards to
     * convertObservations.
     */
    public static TSObservationContainer toObservationContainer(final TSObservationContainerProxy containerProxy) {
        return convertObservations(containerProxy);
    }

    /**
     * Walks the proxy observations in order and builds one public observation object per
     * recognised type through a reflectively resolved constructor. The collected list is then
     * wrapped in a new TSObservationContainer.
     */
    private static TSObservationContainer convertObservations(final TSObservationContainerProxy containerProxy) {
        try {
            IObservationVector vector = containerProxy.getObservations();
            ArrayList arrayList = new ArrayList<>();

            // size() is evaluated again on every pass, and indices 0 to size minus one are read in
            // order, so the output keeps the proxy order.
            for (int i = 0; i < vector.size(); i++) {
                ITSObservationProxy itsObservationProxy = vector.get(i);
                TSObservationTypeProxy observationTypeProxy = itsObservationProxy.getObservationType();

                // A type that matches no branch, including null, adds nothing, so the result can
                // be shorter than the proxy vector.
                if (TSObservationTypeProxy.OT_AngleObservation == observationTypeProxy) {
                    IAngleObservationProxy angleObservationProxy = ITSObservationProxy.getAngleObservation(itsObservationProxy);
                    // getAngles() is called separately for each angle.
                    double horizontalAngle = angleObservationProxy.getAngles().getHorizontalAngle();
                    double verticalAngle = angleObservationProxy.getAngles().getVerticalAngle();

                    Object observation;
                    try {
                        Class observationClass = (Class) HiddenClasses.resolve(77 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                ViewConfiguration.getDoubleTapTimeout() >> 16, (char) Gravity.getAbsoluteGravity(0, 0));
                        // The two-double constructor receives horizontal first, then vertical.
                        observation = observationClass.getDeclaredConstructor(new Class[]{double.class, double.class})
                                .newInstance(new Object[]{horizontalAngle, verticalAngle});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    arrayList.add(observation);
                } else if (TSObservationTypeProxy.OT_AngleObservationPrecision == observationTypeProxy) {
                    IAnglePrecisionObservationProxy precisionObservationProxy = ITSObservationProxy.getAnglePrecisionObservation(itsObservationProxy);
                    // The precisions go to a separate two-double constructor in the same
                    // horizontal-then-vertical order.
                    double horizontalPrecision = precisionObservationProxy.getHorizontalAnglePrecision();
                    double verticalPrecision = precisionObservationProxy.getVerticalAnglePrecision();

                    Object observation;
                    try {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class observationClass = (Class) HiddenClasses.resolve((KeyEvent.getMaxKeyCode() >> 16) + 79,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 76,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                        observation = observationClass.getDeclaredConstructor(new Class[]{double.class, double.class})
                                .newInstance(new Object[]{horizontalPrecision, verticalPrecision});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    arrayList.add(observation);
                } else if (TSObservationTypeProxy.OT_DistanceObservation == observationTypeProxy) {
                    // Only the slope distance is taken from a distance observation.
                    double distance = ITSObservationProxy.getDistanceObservation(itsObservationProxy).getSlopeDistance();

                    Object observation;
                    try {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        observation = ((Class) HiddenClasses.resolve(Drawable.resolveOpacity(0, 0) + 117,
                                247 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (Drawable.resolveOpacity(0, 0) + 36317)))
                                .getDeclaredConstructor(double.class).newInstance(new Object[]{distance});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    arrayList.add(observation);
                } else if (TSObservationTypeProxy.OT_DistanceObservationPrecision == observationTypeProxy) {
                    // Only the slope distance precision is copied, into a one-double constructor.
                    double precision = ITSObservationProxy.getDistancePrecisionObservation(itsObservationProxy).getSlopeDistancePrecision();

                    Object observation;
                    try {
                        observation = ((Class) HiddenClasses.resolve(89 - View.MeasureSpec.getMode(0),
                                TextUtils.indexOf("", '0', 0) + 365, (char) View.getDefaultSize(0, 0)))
                                .getDeclaredConstructor(double.class).newInstance(new Object[]{precision});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    arrayList.add(observation);
                } else if (TSObservationTypeProxy.OT_TiltObservation == observationTypeProxy) {
                    ITiltObservationProxy tiltObservationProxy = ITSObservationProxy.getTiltObservation(itsObservationProxy);
                    double trunnion = tiltObservationProxy.getTrunnion();
                    double sighting = tiltObservationProxy.getSighting();
                    // The state is mapped back to TiltState before construction because the
                    // constructor's third parameter is declared as TiltState.
                    TiltState state = tiltStateMap.mapValueToKey(tiltObservationProxy.getState());

                    Object observation;
                    try {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class observationClass = (Class) HiddenClasses.resolve(
                                99 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                685 - TextUtils.getOffsetAfter("", 0), (char) (13632 - KeyEvent.getDeadChar(0, 0)));
                        observation = observationClass.getDeclaredConstructor(new Class[]{double.class, double.class, TiltState.class})
                                .newInstance(new Object[]{trunnion, sighting, state});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    arrayList.add(observation);
                } else if (TSObservationTypeProxy.OT_TimeObservation == observationTypeProxy) {
                    ITimeObservationProxy timeObservationProxy = ITSObservationProxy.getTimeObservation(itsObservationProxy);

                    // The value is multiplied by 1000 to get milliseconds, and the long cast below
                    // drops any fraction: 1.0015 seconds becomes about 1001.5 and then 1001
                    // milliseconds. Date treats the result as milliseconds since the epoch.
                    double timeUtc = timeObservationProxy.getTimeUtc() * 1000; // UTC time in milliseconds
                    Date timeDate = new Date((long) timeUtc);

                    // The tick count is passed through unchanged next to the date.
                    long tickCount = timeObservationProxy.getTickCount();

                    Object observation;
                    try {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        observation = ((Class) HiddenClasses.resolve(
                                80 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                784 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (47838 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))))
                                .getDeclaredConstructor(Date.class, long.class).newInstance(new Object[]{timeDate, tickCount});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    arrayList.add(observation);
                }
            }

            // The container is built even when nothing was recognised. An empty proxy vector gives
            // an empty container.
            return new TSObservationContainer(arrayList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a String from a slice of emptyChars described by spec: spec[0] is the start offset,
     * spec[1] the length, spec[2] a value subtracted from every char when positive, and spec[3] a
     * left-rotation count. spec needs at least four entries, and offset plus length must lie
     * within emptyChars, or an index exception is thrown.
     */
    private static String decodeString(String s, boolean reverse, int[] spec) throws UnsupportedEncodingException {
        // s is encoded as ISO-8859-1, one byte per char. A null s skips the differencing step
        // below. A non-null s must supply at least length bytes, or the loop indexes past its end.
        byte[] bytes = s != null ? s.getBytes("ISO-8859-1") : null;
        String result;
        // The loops use the static SharedCounter.count as their index, so the whole decode holds
        // SharedCounter.lock. Without the lock, two threads decoding at once would advance the
        // same counter.
        synchronized (SharedCounter.lock) {
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = new char[length];
            System.arraycopy(emptyChars, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                SharedCounter.count = 0;
                char previous = '\0';
                while (SharedCounter.count < length) {
                    int i = SharedCounter.count;
                    // Each output char is twice the source char, plus one when the matching byte
                    // is 1, minus the previous output char. For example, source chars 3 and 5 with
                    // bytes 1 and 0 give 2·3+1−0 = 7, then 2·5−7 = 3.
                    if (bytes[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                    SharedCounter.count = i + 1;
                }
                chars = decoded;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
            // A rotation larger than length makes start negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int start = length - rotation;
                System.arraycopy(copy, 0, chars, start, rotation);
                System.arraycopy(copy, rotation, chars, 0, start);
            }
            // Reversal runs after rotation, so the example above turns cdeab into baedc.
            if (reverse) {
                char[] reversed = new char[length];
                SharedCounter.count = 0;
                while (SharedCounter.count < length) {
                    int i = SharedCounter.count;
                    reversed[i] = chars[length - i - 1];
                    SharedCounter.count = i + 1;
                }
                chars = reversed;
            }
            // The loop subtracts spec[2], which equals shift. The char arithmetic wraps within 16
            // bits rather than going negative.
            if (shift > 0) {
                SharedCounter.count = 0;
                while (SharedCounter.count < length) {
                    int i = SharedCounter.count;
                    chars[i] -= spec[2];
                    SharedCounter.count = i + 1;
                }
            }
            // The String is created inside the lock from the final array, so no other decode can
            // interleave with these steps.
            result = new String(chars);
        }
        return result;
    }

    /**
     * Sets the source array that decodeString copies from. The static initializer calls it before
     * anything else, and a later call replaces the array for all later decodes.
     */
    public static void initEmptyChars() {
        emptyChars = new char[]{
        };
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown
        // unchanged without a throws clause. The RuntimeException return type never yields a
        // value. It lets callers write throw rethrow(x), so the compiler knows that path ends.
        throw (T) thrown;
    }

    static {
        // Runs once, during class initialization: the character source first, then the six tables,
        // each built with a no-argument constructor of a resolved class. If any step throws,
        // initialization fails. The JVM reports a failure that is not an Error as
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        try {
            initEmptyChars();
            try {
                // The static finals are assigned only in this block. The compiler accepts this
                // because every catch path ends in a throw, so each field is definitely assigned
                // when the block completes normally.
                parameterTypeMap = (MappingTable) ((Class) HiddenClasses.resolve((char) (51677 - TextUtils.indexOf("", "", 0)),
                        Color.argb(0, 0, 0, 0) + 452, (android.os.Process.myTid() >> 22) + 85))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                tiltStateMap = (MappingTable) ((Class) HiddenClasses.resolve((char) TextUtils.indexOf("", "", 0),
                        708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), TextUtils.indexOf("", '0', 0) + 86))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Table creation follows declaration order. If one table fails, the tables after
                // it are never created and the class cannot initialize.
                searchStateMap = (MappingTable) ((Class) HiddenClasses.resolve(
                        (char) (49952 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 792,
                        84 - (byte) KeyEvent.getModifierMetaStateMask()))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                targetModeMap = (MappingTable) ((Class) HiddenClasses.resolve(TextUtils.indexOf("", '0', 0) + 1,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        84 - (byte) KeyEvent.getModifierMetaStateMask()))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                searchModeMap = (MappingTable) ((Class) HiddenClasses.resolve(
                        85 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (14337 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        View.resolveSize(0, 0) + 86))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // searchViewMap is the last of the six tables to be created.
                searchViewMap = (MappingTable) ((Class) HiddenClasses.resolve(171 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (View.getDefaultSize(0, 0) + 24163),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 84))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
