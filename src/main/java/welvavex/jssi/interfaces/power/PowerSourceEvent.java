/*
 * Event pairing a source with the IPowerSource it reports, which
 * ICurrentPowerSourceChangedListener receives. A null source makes EventObject throw
 * IllegalArgumentException.
 */
package welvavex.jssi.interfaces.power;

import java.util.EventObject;

/**
 * The power source a sensor currently runs on.
 */
public class PowerSourceEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final IPowerSource powerSource;

    public PowerSourceEvent(Object source, IPowerSource powerSource) {
        super(source);
        this.powerSource = powerSource;
    }

    public IPowerSource getPowerSource() {
        return powerSource;
    }
}
