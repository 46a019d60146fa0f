package app.map.support;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

/**
 * Contract that handles a simulated GPS device or a simulated IPS device, with each call returning
 * a HandlerResult.
 */
public interface SimulatedDeviceHandler {
    HandlerResult handleGps(SimulatedGpsDevice device);

    HandlerResult handleIps(SimulatedIpsDevice device);
}
