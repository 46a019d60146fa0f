/*
 * Connection parameter of type Puk that wraps a proxy. Its PUK getter and setter both go through
 * the proxy's PUK settings each time, and the class keeps no field of its own for the value.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterPuk;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class PukConnectionParameter extends ConnectionParameterBase implements IConnectionParameterPuk {
	public PukConnectionParameter(IConnectionParameterProxy connectionParameter) {
		super(connectionParameter, ConnectionParameterType.Puk);
	}

	public String getPuk() {
		return IConnectionParameterProxy.getPukSettings(getProxy()).getPuk();
	}

	public void setPuk(String value) {
		IConnectionParameterProxy.getPukSettings(getProxy()).setPuk(value);
	}
}
