/*
 * Supplies default ISsiDataLogSurvey behaviour for survey data logging. It keeps the current log
 * settings, a logging-active flag, a motion state and a running session, and exposes them through
 * getters. Starting and ending a survey run asynchronously: each begin method builds a worker
 * Thread from a class obtained through HiddenClasses.resolve, passes it this object and the
 * callback, and starts it. Subclasses provide the supported session types and parameters that both
 * isSupported overloads check, along with the abstract startSurvey and endSurvey.
 * createLogParameter creates, by reflection, a new parameter object for one of eight known
 * parameter types.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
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
 * Default base implementation for ISsiDataLogSurvey.
 */
public abstract class SsiDataLogSurveyBase implements ISsiDataLogSurvey {

    /**
     * Only setCurrentLogSettings assigns this in the class, so getCurrentLogSettings returns null
     * until that setter has been called.
     */
    private LogSettings logSettings;
    /**
     * Starts false and changes only through setLoggingActive; starting or ending a survey here
     * does not touch it.
     */
    private boolean loggingActive = false;
    private SurveyMotionState motionState;
    private ISurveyLogSession runningSession;

    @Override
    public boolean isSupported(SurveyLogSessionType surveyLogSessionType) {
        // The subclass list is fetched on every call; a session type absent from it returns false.
        return listSupportedSessionTypes().contains(surveyLogSessionType);
    }

    @Override
    public boolean isSupported(SurveyLogSessionType surveyLogSessionType, LogParameterType param) {
        // Checks only the list for the given session type, so one parameter can be supported in
        // one session type and not in another.
        return listSupportedSurveyLogParameters(surveyLogSessionType).contains(param);
    }
    public void setLoggingActive(boolean loggingActive) {
        this.loggingActive = loggingActive;
    }

    @Override
    public LogSettings getCurrentLogSettings() {
        return logSettings;
    }

    @Override
    public void beginEndSurvey(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved reflectively.
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                char c = (char) (48 - AndroidCharacter.getMirror('0'));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                thread = (Thread) ((Class) HiddenClasses.resolve(c,
                        72 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 471))
                        .getDeclaredConstructor(SsiDataLogSurveyBase.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
                // Exceptions from the thread's constructor arrive wrapped by reflection, so the
                // cause is rethrown to show the caller the real error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method returns once the thread starts; the callback carries the outcome, while
            // an error in building the thread is thrown to the caller directly.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beginStartSurvey(final LogSettings logSettings, final AsyncCallback<ISurveyLogSession> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved reflectively; the settings also serve as context.
                Object[] args = new Object[4];
                // Both LogSettings slots get the same object to fill the four-parameter
                // constructor below. This method does not call setCurrentLogSettings itself, so
                // the stored settings are not updated by this step.
                args[3] = logSettings;
                args[2] = logSettings;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((char) ExpandableListView.getPackedPositionGroup(0L),
                        TextUtils.indexOf("", '0', 0, 0) + 73, View.resolveSizeAndState(0, 0, 0) + 400))
                        .getDeclaredConstructor(SsiDataLogSurveyBase.class, AsyncCallback.class, LogSettings.class,
                        LogSettings.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns as soon as the worker starts; the session reaches the caller only through
            // the callback.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public double getLogInterval() {
        // Always 0 here, whatever the current settings hold; a subclass that logs at an interval
        // must override this to report it.
        return 0;
    }


    @Override
    public SurveyMotionState getCurrentSurveyMotionState() {
        return motionState;
    }

    @Override
    public boolean isLoggingActive() {
        return loggingActive;
    }

    @Override
    public ISurveyLogSession getRunningSurveyLogSession() {
        return runningSession;
    }


    @Override
    public SsiInterfaceType getInterfaceType() {
        return SsiInterfaceType.SsiDataLogSurvey;
    }


    /**
     * Accepts null, after which getCurrentLogSettings also returns null.
     */
    public void setCurrentLogSettings(LogSettings logSettings) {
        this.logSettings = logSettings;
    }


    @Override
    public <TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> logParameterType) {
        try {
            // Stays null when logParameterType is none of the eight constants tested below. The
            // tests use ==, so only those constant objects match, and null or any other type
            // returns null without an exception.
            TLogParameter param = null;

            // Each parameter class is resolved reflectively and created with its no-arg constructor.
            if (logParameterType == LogParameterType.LogAntennaHeight)
            {
                try {
                    int i = View.getDefaultSize(0, 0) + 417;
                    char c = (char) TextUtils.getCapsMode("", 0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The cast to TLogParameter is unchecked because of erasure, so an instance of
                    // an unexpected class is not caught here and fails only where the caller uses
                    // it.
                    param = (TLogParameter) ((Class) HiddenClasses.resolve(i, c,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 75))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    // newInstance wraps an exception thrown by the parameter's constructor; its
                    // cause is rethrown so the caller sees that exception itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            else if (logParameterType == LogParameterType.LogDuration)
            {
                try {
                    // Follows the antenna-height branch: resolve the class, call its no-argument
                    // constructor, and unwrap any wrapped cause on failure.
                    param = (TLogParameter) ((Class) HiddenClasses.resolve(ExpandableListView.getPackedPositionType(0L)
                            + 597, (char) (52471 - TextUtils.lastIndexOf("", '0', 0)), 58 - Color.red(0)))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            else if (logParameterType == LogParameterType.LogPointCode)
            {
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The sign of the platform value becomes part of the first argument, so this
                    // resolve call depends on that value at run time.
                    param = (TLogParameter) ((Class) HiddenClasses.resolve((maxVolume > 0.0F ? 1
                            : maxVolume == 0.0F ? 0 : -1) + 630, (char) (51371 - Color.argb(0, 0, 0, 0)),
                            View.combineMeasuredStates(0, 0) + 68)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            else if (logParameterType == LogParameterType.LogPointName)
            {
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    param = (TLogParameter) ((Class) HiddenClasses.resolve((complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1) + 699,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.blue(0) + 68))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            else if (logParameterType == LogParameterType.LogInterval)
             {
                try {
                    int i = 545 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    param = (TLogParameter) ((Class) HiddenClasses.resolve(i,
                            (char) (56968 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            85 - (byte) KeyEvent.getModifierMetaStateMask())).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
             }
            else if (logParameterType == LogParameterType.LogStartTime)
             {
                try {
                    param = (TLogParameter) ((Class) HiddenClasses.resolve((ViewConfiguration.getEdgeSlop()
                            >> 16) + 63, (char) (20031 - Color.blue(0)),
                            ExpandableListView.getPackedPositionGroup(0L) + 1946)).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
             }
            else if (logParameterType == LogParameterType.LogFastStaticTime)
             {
                try {
                    // Same reflective pattern; a failure here, as in every branch, leaves param
                    // unset and leaves through the outer catch instead of returning null.
                    param = (TLogParameter) ((Class) HiddenClasses.resolve(654 - MotionEvent.axisFromString(""),
                            (char) (39664 - TextUtils.getOffsetBefore("", 0)), 66 - Color.red(0)))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
             }
            else if (logParameterType == LogParameterType.LogDiagnostic)
             {
                try {
                    int i = (ViewConfiguration.getEdgeSlop() >> 16) + 493;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    param = (TLogParameter) ((Class) HiddenClasses.resolve(i,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            Color.rgb(0, 0, 0) + 16777320)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
             }



            // Each matching call returns a fresh object, since a branch creates a new instance
            // every time it runs.
            return param;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Backs the one-argument isSupported and is called anew on each check.
     */
    @Override
    public abstract List<SurveyLogSessionType> listSupportedSessionTypes();

    /**
     * Backs the two-argument isSupported, so it must answer for the session type it is given.
     */
    @Override
    public abstract List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType surveyLogSessionType);

    @Override
    public abstract  ISurveyLogSession startSurvey(LogSettings logSettings);

    @Override
    public abstract  void endSurvey();

    /**
     * Lets checked exceptions from reflection leave methods whose interface signatures declare
     * none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
