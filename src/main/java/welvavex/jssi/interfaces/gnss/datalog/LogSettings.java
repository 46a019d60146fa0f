package welvavex.jssi.interfaces.gnss.datalog;

import java.util.Collection;

/**
 * What a survey log session is started with: its type and its parameters.
 */
public class LogSettings {
    private final SurveyLogSessionType logSessionType;
    private final Collection<ILogParameter> logParameters;

    public LogSettings(SurveyLogSessionType logSessionType, Collection<ILogParameter> logParameters) {
        this.logSessionType = logSessionType;
        this.logParameters = logParameters;
    }

    public SurveyLogSessionType getLogSessionType() {
        return logSessionType;
    }

    public Collection<ILogParameter> getLogParameters() {
        return logParameters;
    }
}
