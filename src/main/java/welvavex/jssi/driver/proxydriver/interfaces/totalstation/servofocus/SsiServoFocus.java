/*
 * Passes a focus distance straight to the proxy held by the base class, with no conversion or
 * range check of the value.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servofocus;

import welvavex.jssi.drivercommon.interfaces.totalstation.servofocus.SsiServoFocusBase;
import welvavex.jssi.interfaces.ISensor;

public class SsiServoFocus extends SsiServoFocusBase {

    public SsiServoFocus(ISensor ownerSensor) {
        super(ownerSensor);
    }

    @Override
    public void SetFocusDistance(double distance) {
        proxy.SetFocusDistance(distance);
    }
}
