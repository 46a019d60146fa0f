package welvavex.jssi.interfaces.gnss.datalog;

/**
 * A log parameter type whose values are of type T.
 */
public class LogParameterTypeGeneric<T> extends LogParameterType {

    public LogParameterTypeGeneric(String name) {
        super(name);
    }
}
