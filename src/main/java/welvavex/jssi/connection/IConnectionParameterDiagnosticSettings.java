package welvavex.jssi.connection;

/**
 * Named diagnostic settings handed to the driver.
 */
public interface IConnectionParameterDiagnosticSettings extends IConnectionParameter {

    void Set(String name, Object value);
}
