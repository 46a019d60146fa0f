/*
 * Event pairing a source with a SatelliteContainer, which is stored as given. EventObject rejects
 * a null source with IllegalArgumentException, but a null container is accepted.
 */
package welvavex.jssi.interfaces.gnss.satellites;

import java.util.EventObject;

/**
 * New satellite data from the receiver.
 */
public class SatelliteUpdateEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final SatelliteContainer satellites;

    public SatelliteUpdateEvent(Object source, SatelliteContainer satellites) {
        super(source);
        this.satellites = satellites;
    }

    public SatelliteContainer getSatellites() {
        return satellites;
    }
}
