package app.map.support;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

/**
 * Public static slots, visible to any code in the process, for one simulated GPS device and one
 * simulated IPS device, plus an enum naming the two simulated source kinds.
 */
public final class SimulatedDevices {
    public static SimulatedGpsDevice simulatedGpsDevice;
    public static SimulatedIpsDevice simulatedIpsDevice;

    public enum SimulatedSource {
        SimulatedLocation,
        SimulatedIPS;

        public static final Companion Companion = new Companion();

        public static final class Companion {}
    }
}
