/*
 * Exposes the proxy's PPM correction parameters through ISsiPpmCorrectionParameter; both getters
 * read straight from the inherited proxy on each call, with no caching or conversion.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPpmCorrectionParameterProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiPpmCorrectionParameter;

public class SsiPpmCorrectionParameter extends SsiInterfaceBase<ISsiPpmCorrectionParameterProxy> implements ISsiPpmCorrectionParameter {
    public SsiPpmCorrectionParameter(ISensor sensor) {
        super(sensor);
    }

    /**
     * The value is whatever the proxy returns, unscaled.
     */
    @Override
    public double getCarrierWaveLength() {
        return proxy.getCarrierWaveLength();
    }

    @Override
    public double getRefractiveIndex() {
        return proxy.getRefractiveIndex();
    }
}
