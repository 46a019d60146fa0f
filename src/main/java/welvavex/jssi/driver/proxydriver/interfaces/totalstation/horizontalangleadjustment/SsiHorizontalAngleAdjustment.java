/*
 * Forwards reads and writes of the horizontal angle offset straight to the sensor's horizontal
 * angle adjustment proxy held by the base class, passing the double value through unchanged.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiHorizontalAngleAdjustmentProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.horizontalangleadjustment.ISsiHorizontalAngleAdjustment;

/**
 * Interface for adjusting horizontal angle.
 */
public class SsiHorizontalAngleAdjustment extends SsiInterfaceBase<ISsiHorizontalAngleAdjustmentProxy>
        implements ISsiHorizontalAngleAdjustment
{

    public SsiHorizontalAngleAdjustment(ISensor sensor)
    {
    	super(sensor);
    }

    @Override
    public double GetHorizontalAngleOffset()
    {
        return proxy.getHorizontalAngleOffset();
    }

    @Override
    public void SetHorizontalAngleOffset(double angleOffset)
    {
    	// No range check happens here; whatever value is given reaches the proxy as is.
    	proxy.setHorizontalAngleOffset(angleOffset);
    }
}
