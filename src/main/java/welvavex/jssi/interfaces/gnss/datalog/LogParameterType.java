/*
 * Shared constants that name the parameters a survey log session accepts. Each constant is a
 * LogParameterTypeGeneric, so its generic argument fixes what createLogParameter returns; here
 * every constant uses ILogParameter.
 */
package welvavex.jssi.interfaces.gnss.datalog;

/**
 * The parameters a survey log session can be given. The constants are compared by reference.
 */
public class LogParameterType {
    /**
     * No equals or hashCode override exists, so two instances with the same name are distinct, and
     * lookups only match these shared constants.
     */
    public static final LogParameterTypeGeneric<ILogParameter> LogAntennaHeight = new LogParameterTypeGeneric<ILogParameter>("LogAntennaHeight");
    public static final LogParameterTypeGeneric<ILogParameter> LogDuration = new LogParameterTypeGeneric<ILogParameter>("LogDuration");
    public static final LogParameterTypeGeneric<ILogParameter> LogPointCode = new LogParameterTypeGeneric<ILogParameter>("LogPointCode");
    public static final LogParameterTypeGeneric<ILogParameter> LogPointName = new LogParameterTypeGeneric<ILogParameter>("LogPointName");
    public static final LogParameterTypeGeneric<ILogParameter> LogInterval = new LogParameterTypeGeneric<ILogParameter>("LogInterval");
    public static final LogParameterTypeGeneric<ILogParameter> LogStartTime = new LogParameterTypeGeneric<ILogParameter>("LogStartTime");
    public static final LogParameterTypeGeneric<ILogParameter> LogFastStaticTime = new LogParameterTypeGeneric<ILogParameter>("LogFastStaticTime");
    public static final LogParameterTypeGeneric<ILogParameter> LogDiagnostic = new LogParameterTypeGeneric<ILogParameter>("LogDiagnostic");
    public static final LogParameterTypeGeneric<ILogParameter> LogFile = new LogParameterTypeGeneric<ILogParameter>("LogFile");
    public static final LogParameterTypeGeneric<ILogParameter> LogPPA = new LogParameterTypeGeneric<ILogParameter>("LogPPA");

    private final String name;

    /**
     * The constructor is public, but a type built here with an existing name never equals the
     * matching constant.
     */
    public LogParameterType(String name) {
        this.name = name;
    }

    /**
     * Returns the constructor's name, e.g. "LogDuration" for LogDuration, or null if null was
     * passed.
     */
    @Override
    public String toString() {
        return name;
    }
}
