/*
 * Wraps a GNSS survey data-logging proxy behind the public ISsiDataLogSurvey interface, converting
 * between public enums and proxy enums through three mapping tables built once in the static
 * initializer. Query methods forward to the inherited proxy and map each returned value back to
 * its public key. createLogParameter and startSurvey build wrapper objects by reflection from
 * classes returned by HiddenClasses.resolve. startSurvey caches the resulting session and the
 * settings it was given so that getRunningSurveyLogSession and getCurrentLogSettings can return
 * them later. The two begin methods build a thread the same way, start it and return at once.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.IProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiDataLogSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyMotionStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterTypeGeneric;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Instances share the static mapping tables; per-instance state is only the last settings, the
 * settings proxy and the cached session, and none of these fields is volatile or written under a
 * lock in this class.
 */
public class SsiDataLogSurvey extends SsiInterfaceBase<ISsiDataLogSurveyProxy>
    implements ISsiDataLogSurvey
{
    /**
     * The sensor is handed unchanged to SsiInterfaceBase; this constructor sets none of the
     * session state, so currentSession and currentLogSettings start as null.
     */
    public SsiDataLogSurvey(ISensor sensor)
    {
        super(sensor);
    }

    /**
     * Translates between public SurveyLogSessionType keys and proxy values in both directions;
     * assigned once in the static initializer, which finishes before any instance can call
     * listSupportedSessionTypes or startSurvey.
     */
    static final MappingTable<SurveyLogSessionType, SurveyLogSessionTypeProxy> surveyLogSessionTypes;

    //list member functions
    @Override
    public List<SurveyLogSessionType> listSupportedSessionTypes()
    {
        // A fresh list is built on every call, so callers may modify it; an empty proxy vector
        // yields an empty list rather than null.
        ArrayList<SurveyLogSessionType> retValue = new ArrayList<SurveyLogSessionType>();
        SurveyLogSessionTypeVector supported = proxy.listSupportedSessionTypes();
        for (int i = 0; i < supported.size(); ++i)
        {
            // Each proxy value is mapped to its public key in the proxy's order; for example a
            // vector holding two entries yields a two-element list with their keys at indexes 0
            // and 1. What mapValueToKey returns for a value absent from the table depends on
            // MappingTable.
            retValue.add(surveyLogSessionTypes.mapValueToKey(supported.get(i)));
        }

        return retValue;
    }

    /**
     * Table for log parameter types, used by toLogParameterTypes for proxy-to-public conversion
     * and by createLogParameter for public-to-proxy conversion; assigned in the static initializer
     * after surveyLogSessionTypes.
     */
    static final MappingTable<LogParameterType, LogParameterTypeProxy> logParameterTypes;

    /**
     * Public and static so that code holding a LogParameterTypeVector can reuse the same
     * conversion; it reads only the static table and the vector, never instance state.
     */
    public static List<LogParameterType> toLogParameterTypes(LogParameterTypeVector logParameterTypeVector)
    {
        ArrayList<LogParameterType> retValue = new ArrayList<LogParameterType>();
        for (int i = 0; i < logParameterTypeVector.size(); ++i)
        {
            // Order is preserved, so index i of the result corresponds to index i of the vector.
            retValue.add(logParameterTypes.mapValueToKey(logParameterTypeVector.get(i)));
        }
        return retValue;
    }

    @Override
    public List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType logSessionType)
    {
        // The public session type is first mapped to its proxy value, then the proxy's vector of
        // parameter types is converted back through toLogParameterTypes.
        LogParameterTypeVector params = proxy.listSupportedSurveyLogParameters(surveyLogSessionTypes.mapKeyToValue(logSessionType));
        return toLogParameterTypes(params);
    }

    @Override
    public boolean isSupported(SurveyLogSessionType logSessionType)
    {
        // Each call asks the proxy for the full list again and then does a linear contains, so
        // repeated checks cost one proxy round trip apiece; equality is that of
        // SurveyLogSessionType.equals.
        return listSupportedSessionTypes().contains(logSessionType);
    }

    @Override
    public boolean isSupported(SurveyLogSessionType logSessionType, LogParameterType logParameterType)
    {
        // Same pattern: asks the proxy for the parameters supported by this session type and tests
        // membership in the converted list.
        return listSupportedSurveyLogParameters(logSessionType).contains(logParameterType);
    }

    //end list member functions

    // Parameter wrapper classes are resolved at runtime and built from the created proxy.
    @Override
    @SuppressWarnings("unchecked")
    public <TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> logParameterType)
    {
        // The outer try exists only to pass anything thrown below, checked or not, through rethrow
        // unchanged.
        try
        {
            // Types are matched by reference with ==, so only these exact constant instances
            // select a branch; each of the ten branches first asks the proxy to create the
            // parameter from the mapped proxy type, then builds a wrapper around it.
            if (logParameterType == LogParameterType.LogAntennaHeight)
            {
                // The proxy object is created before the wrapper class is resolved, so a failure
                // in resolve or in the constructor leaves this proxy object unreferenced.
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    // The argument array must match the single ILogParameterProxy parameter passed
                    // to getDeclaredConstructor below.
                    Object[] args = {logParameterProxy};
                    int i = KeyEvent.getMaxKeyCode() >> 16;
                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // HiddenClasses.resolve receives three arguments computed from platform calls
                    // and constants and returns the Class whose one-argument ILogParameterProxy
                    // constructor builds the wrapper. The cast is checked at run time only against
                    // ILogParameter, the erasure of TLogParameter, so a wrapper of another
                    // ILogParameter type would fail only where the caller assigns the result.
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(i, c,
                            71 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    // newInstance wraps a constructor's exception in InvocationTargetException, so
                    // the cause is thrown instead to surface the constructor's own failure; any
                    // throwable that has a cause is replaced by it, and one without a cause is
                    // rethrown itself.
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            // Same steps as the antenna-height branch; this and each later branch differ only in
            // the matched type and the computed resolve arguments.
            if (logParameterType == LogParameterType.LogDuration)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    int i = android.os.Process.getGidForName("") + 142;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(i,
                            (char) (31677 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            TextUtils.indexOf("", "") + 82))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            if (logParameterType == LogParameterType.LogPointCode)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    int i = Color.argb(0, 0, 0, 0) + 64;
                    char c = (char) (android.os.Process.myTid() >> 22);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(i, c,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 91))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            if (logParameterType == LogParameterType.LogPointName)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    int i = 156 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    char c = (char) (ExpandableListView.getPackedPositionGroup(0L) + 3190);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(i, c,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 74))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            if (logParameterType == LogParameterType.LogInterval)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(ViewConfiguration.getEdgeSlop() >> 16,
                            (char) (TextUtils.indexOf("", '0', 0) + 56055), TextUtils.indexOf("", '0') + 65))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            if (logParameterType == LogParameterType.LogStartTime)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    int i = 74 - (ViewConfiguration.getScrollBarSize() >> 8);
                    float maxVolume = AudioTrack.getMaxVolume();
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(i,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13572),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 587))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            if (logParameterType == LogParameterType.LogFastStaticTime)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(223 - TextUtils.getOffsetBefore("", 0),
                            (char) KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 110))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            if (logParameterType == LogParameterType.LogDiagnostic)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(70 - View.MeasureSpec.getSize(0),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 71))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            if (logParameterType == LogParameterType.LogFile)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(android.os.Process.getGidForName("") + 334,
                            (char) (ExpandableListView.getPackedPositionType(0L) + 16165),
                            83 - TextUtils.indexOf("", '0', 0, 0)))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
            // Last recognized type; a logParameterType matched by none of the ten branches falls
            // through to the null return.
            if (logParameterType == LogParameterType.LogPPA)
            {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypes.mapKeyToValue(logParameterType));
                try
                {
                    Object[] args = {logParameterProxy};
                    return (TLogParameter) ((Class<?>) HiddenClasses.resolve(MotionEvent.axisFromString("") + 232,
                            (char) ExpandableListView.getPackedPositionType(0L),
                            72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }

            // Null, not an exception, signals an unrecognized type, including a null argument, so
            // callers should check the result; a null placed in LogSettings would make startSurvey
            // fail with NullPointerException on getProxyObject.
            return null;
        }
        catch (Throwable thrown)
        {
            // rethrow declares a RuntimeException return type but always throws, so this line
            // satisfies the compiler while the caught throwable itself, checked ones included,
            // propagates unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilt on every startSurvey call and kept after it returns; no other method in this class
     * reads it.
     */
    private LogSettingsProxy logSettingsProxy;
    @Override
    public ISurveyLogSession startSurvey(LogSettings settings)
    {
        try
        {
            // Cleared first so that if anything below throws, getRunningSurveyLogSession no longer
            // reports the previous session.
            currentSession = null;
            // Stored before the proxy call, so getCurrentLogSettings returns these settings even
            // when starting fails partway.
            currentLogSettings = settings;
            // The settings proxy is seeded with the mapped session type; parameters are appended
            // below in the order getLogParameters yields them.
            logSettingsProxy = new LogSettingsProxy(surveyLogSessionTypes.mapKeyToValue(settings.getLogSessionType()));

            for (ILogParameter logParameter : settings.getLogParameters())
            {
                // Every parameter in the settings must be an IProxyHolder whose proxy is an
                // ILogParameterProxy, such as the objects returned by createLogParameter. Anything
                // else fails here with ClassCastException before the survey is started.
                IProxyHolder logParameterJ = (IProxyHolder) logParameter;
                logSettingsProxy.add((ILogParameterProxy) logParameterJ.getProxyObject());
            }

            // Starts the survey on the device proxy; the session type tested below comes from this
            // returned session, not from the requested settings.
            ISurveyLogSessionProxy logSessionProxy = proxy.startSurvey(logSettingsProxy);
            // Four branches pick a wrapper class by session type; Check passes its public type to
            // a three-argument constructor, while the others use a two-argument constructor. A
            // type matched by no branch leaves currentSession null, so the method returns null
            // even though proxy.startSurvey returned a session.
            if (logSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_Check)
            {
                SurveyLogSessionType type = SurveyLogSessionType.Check;
                ISurveyLogSession session;
                try
                {
                    // The argument order must match the constructor signature: this survey, the
                    // session proxy, then the Check type.
                    Object[] args = {this, logSessionProxy, type};
                    session = (ISurveyLogSession) ((Class<?>) HiddenClasses.resolve(
                            (char) (46347 - View.combineMeasuredStates(0, 0)), TextUtils.indexOf("", '0') + 1484,
                            69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class,
                                    SurveyLogSessionType.class).newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                // Stored only after construction succeeds, so a failing constructor leaves
                // currentSession null from the earlier reset.
                currentSession = session;
            }
            else if (logSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_StaticSingle
                || logSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_StaticSingleOnController)
            {
                ISurveyLogSession session;
                try
                {
                    // Static single and its on-controller variant share one wrapper class,
                    // resolved from the computed arguments below.
                    Object[] args = {this, logSessionProxy};
                    char c = (char) (55164 - TextUtils.indexOf("", "", 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    session = (ISurveyLogSession) ((Class<?>) HiddenClasses.resolve(c,
                            1401 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 82))
                            .getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class)
                            .newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                currentSession = session;
            }
            else if (logSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_ScheduledStaticSingle)
            {
                ISurveyLogSession session;
                try
                {
                    // Scheduled static single sessions get their own wrapper class with the same
                    // two-argument constructor.
                    Object[] args = {this, logSessionProxy};
                    char c = (char) (41608 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    float length = PointF.length(0.0F, 0.0F);
                    session = (ISurveyLogSession) ((Class<?>) HiddenClasses.resolve(c,
                            1321 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            79 - (KeyEvent.getMaxKeyCode() >> 16)))
                            .getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class)
                            .newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                currentSession = session;
            }
            else if (logSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic
                || logSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStaticOnController)
            {
                ISurveyLogSession session;
                try
                {
                    // Fast static and fast static on controller share one wrapper class.
                    Object[] args = {this, logSessionProxy};
                    float maxVolume = AudioTrack.getMaxVolume();
                    session = (ISurveyLogSession) ((Class<?>) HiddenClasses.resolve(
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40185),
                            732 - (ViewConfiguration.getEdgeSlop() >> 16), MotionEvent.axisFromString("") + 70))
                            .getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class)
                            .newInstance(args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                currentSession = session;
            }

            // Null when no branch matched; otherwise the same object now cached for
            // getRunningSurveyLogSession.
            return currentSession;
        }
        catch (Throwable thrown)
        {
            // Failures from the proxy or reflection propagate unchanged; currentLogSettings and
            // logSettingsProxy keep their new values and currentSession stays null.
            throw rethrow(thrown);
        }
    }

    /**
     * The cached wrapper; the proxy's own running-session result is used only as a null check and
     * is never wrapped here.
     */
    private ISurveyLogSession currentSession; //update in startSurvey, read in getRunningSurveyLogSession
    @Override
    public ISurveyLogSession getRunningSurveyLogSession()
    {
        // When a session is cached but the proxy reports none, the session is treated as ended and
        // the cache cleared; when nothing is cached, null is returned without asking the proxy.
        if (null != currentSession && proxy.getRunningSurveyLogSession() == null) //null means current is terminate
        {
            currentSession = null;
        }
        return currentSession;
    }

    /**
     * Last settings passed to startSurvey; null until the first call and not cleared by endSurvey.
     */
    private LogSettings currentLogSettings;
    @Override
    public LogSettings getCurrentLogSettings()
    {
        return currentLogSettings;
    }


    /**
     * Public so callers can map motion states themselves; used here only by
     * getCurrentSurveyMotionState.
     */
    public static final MappingTable<SurveyMotionState, SurveyMotionStateProxy> surveyMotionStates;

    // The mapping tables are instantiated from classes resolved at runtime.
    static
    {
        // Builds the three tables in turn from no-argument constructors of resolved classes. Any
        // failure escapes the initializer; the JVM then reports it as ExceptionInInitializerError,
        // or the Error itself, and later uses of the class raise NoClassDefFoundError.
        try
        {
            MappingTable<SurveyLogSessionType, SurveyLogSessionTypeProxy> sessionTable;
            try
            {
                int i = 74 - Gravity.getAbsoluteGravity(0, 0);
                char c = (char) (20637 - (android.os.Process.myPid() >> 22));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Each resolved class must have a no-argument constructor and produce a
                // MappingTable; the generic type arguments are not checked, so a table with wrong
                // key or value types would fail only when a mapped value is used.
                sessionTable = (MappingTable<SurveyLogSessionType, SurveyLogSessionTypeProxy>) ((Class<?>) HiddenClasses.resolve(i, c,
                        661 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                        .getDeclaredConstructor().newInstance();
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            // Assigned only after construction succeeds; each final table gets exactly one
            // assignment because any failure leaves the initializer.
            surveyLogSessionTypes = sessionTable;

            MappingTable<LogParameterType, LogParameterTypeProxy> parameterTable;
            try
            {
                int i = 73 - android.os.Process.getGidForName("");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                parameterTable = (MappingTable<LogParameterType, LogParameterTypeProxy>) ((Class<?>) HiddenClasses.resolve(i,
                        (char) (3779 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 736))
                        .getDeclaredConstructor().newInstance();
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            logParameterTypes = parameterTable;

            MappingTable<SurveyMotionState, SurveyMotionStateProxy> motionTable;
            try
            {
                int i = 73 - TextUtils.lastIndexOf("", '0', 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                motionTable = (MappingTable<SurveyMotionState, SurveyMotionStateProxy>) ((Class<?>) HiddenClasses.resolve(i,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 808))
                        .getDeclaredConstructor().newInstance();
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            surveyMotionStates = motionTable;
        }
        catch (Throwable thrown)
        {
            // The same rethrow lets a checked throwable leave the static initializer, which Java
            // would otherwise reject at compile time.
            throw rethrow(thrown);
        }
    }

    @Override
    public SurveyMotionState getCurrentSurveyMotionState()
    {
        // The proxy's motion state is mapped back to the public enum through surveyMotionStates.
        return surveyMotionStates.mapValueToKey(proxy.getCurrentSurveyMotionState());
    }
    @Override
    public boolean isLoggingActive()
    {
        return proxy.isLoggingActive();
    }

    @Override
    public void endSurvey()
    {
        // The proxy is told first; if it throws, currentSession keeps the old wrapper.
        proxy.endSurvey();
        // Cleared so getRunningSurveyLogSession returns null right away without consulting the
        // proxy; currentLogSettings is kept.
        currentSession = null;
    }

    @Override
    public double getLogInterval()
    {
        return proxy.getLogInterval();
    }

    @Override
    public void beginStartSurvey(LogSettings settings, AsyncCallback<ISurveyLogSession> callback)
    {
        try
        {
            Thread beginStartSurveyThread;
            try
            {
                // The argument order must match the resolved constructor (survey, callback,
                // settings, settings); the same settings object fills both LogSettings parameters.
                Object[] args = {this, callback, settings, settings};
                // The resolved class must be a Thread subclass, since its instance is cast to
                // Thread and started.
                beginStartSurveyThread = (Thread) ((Class<?>) HiddenClasses.resolve(-16777142 - Color.rgb(0, 0, 0),
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                        882 - TextUtils.indexOf("", '0', 0)))
                        .getDeclaredConstructor(SsiDataLogSurvey.class, AsyncCallback.class, LogSettings.class,
                                LogSettings.class).newInstance(args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            // The thread is started immediately and not joined, so this method returns before the
            // survey has started; exceptions thrown inside that thread do not reach this caller.
            beginStartSurveyThread.start();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beginEndSurvey(AsyncCallback<Void> callback)
    {
        try
        {
            Thread beginEndSurveyThread;
            try
            {
                // The null fills the Void parameter of the three-parameter constructor.
                Object[] args = {this, callback, null};
                beginEndSurveyThread = (Thread) ((Class<?>) HiddenClasses.resolve((byte) KeyEvent.getModifierMetaStateMask() + 75,
                        (char) (android.os.Process.myPid() >> 22), 1005 - AndroidCharacter.getMirror('0')))
                        .getDeclaredConstructor(SsiDataLogSurvey.class, AsyncCallback.class, Void.class).newInstance(args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            // Started without join, so the call returns before the survey has ended.
            beginEndSurveyThread.start();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Because T is inferred as RuntimeException at each call site, the compiler accepts this
        // cast and needs no throws clause; at run time the cast is erased and the throwable is
        // thrown as is, checked or not, so the method never returns.
        throw (T) thrown;
    }
}
