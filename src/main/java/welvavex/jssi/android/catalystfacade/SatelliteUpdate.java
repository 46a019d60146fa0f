package welvavex.jssi.android.catalystfacade;

import java.util.List;

/**
 * The satellites the receiver has in view.
 */
public class SatelliteUpdate {
    private final List<Satellite> satellites;

    public SatelliteUpdate(List<Satellite> satellites) {
        this.satellites = satellites;
    }

    public List<Satellite> getSatellites() {
        return satellites;
    }
}
