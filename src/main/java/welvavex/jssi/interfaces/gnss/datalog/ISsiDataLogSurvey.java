/*
 * Survey data logging contract. A caller checks support for a session type and its parameter
 * types, builds parameters through createLogParameter, whose return type follows the generic
 * argument of the type passed in, and wraps them in LogSettings to start a session. Logging state
 * can be queried, and start and end also come in callback form.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.SsiInterfaceType;

import welvavex.jssi.interfaces.AsyncCallback;

import java.util.List;

public interface ISsiDataLogSurvey {

    List<SurveyLogSessionType> listSupportedSessionTypes();
    List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType surveyLogSessionType);
    boolean isSupported(SurveyLogSessionType surveyLogSessionType);
    /**
     * This overload asks about one parameter type within a given session type.
     */
    boolean isSupported(SurveyLogSessionType surveyLogSessionType, LogParameterType param);
    <TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> logParameterType);
    ISurveyLogSession startSurvey(LogSettings logSettings);
    ISurveyLogSession getRunningSurveyLogSession();
    LogSettings getCurrentLogSettings();
    SurveyMotionState getCurrentSurveyMotionState();
    boolean isLoggingActive();
    void endSurvey();
    double getLogInterval();
    void beginStartSurvey(LogSettings logSettings, AsyncCallback<ISurveyLogSession> callback);
    void beginEndSurvey(AsyncCallback<Void> callback);
    SsiInterfaceType getInterfaceType();
}
