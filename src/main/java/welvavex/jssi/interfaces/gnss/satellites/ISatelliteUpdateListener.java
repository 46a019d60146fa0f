/*
 * Callback that takes a SatelliteUpdateEvent, registered through ISsiSatellites.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteUpdateListener {

    void onSatelliteUpdate(SatelliteUpdateEvent event);
}
