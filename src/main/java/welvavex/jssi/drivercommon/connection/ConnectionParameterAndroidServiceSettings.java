/*
 * Holds the two settings an Android-service connection uses, a context object and a package name,
 * and both stay null until they are set. The parameter type is fixed at AndroidServiceSettings, so
 * callers can tell this kind of parameter apart from others.
 */
package welvavex.jssi.drivercommon.connection;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterAndroidServiceSettings;

public class ConnectionParameterAndroidServiceSettings implements IConnectionParameterAndroidServiceSettings {

    /**
     * The context is typed as Object, so any value is accepted and returned as it was stored.
     */
    private Object   _context     = null;
    private String   _packageName = null;

    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return ConnectionParameterType.AndroidServiceSettings;
    }

    @Override
    public Object  getContext() {
        return this._context;
    }

    @Override
    public String  getPackageName() {
        return this._packageName;
    }

    @Override
    public void setContext(Object context) {
        this._context = context;
    }

    @Override
    public void setPackageName(String packageName) {
        this._packageName = packageName;
    }
}
