/*
 * Satellite contract: queries supported mask parameter types and satellite types, reads or sets
 * the satellite mask, enables or disables single satellites, resets tracking, and starts or stops
 * updates to ISatelliteUpdateListener instances. Each of these actions exists only as a
 * begin-prefixed call taking an AsyncCallback, while the support queries are blocking.
 */
package welvavex.jssi.interfaces.gnss.satellites;

import welvavex.jssi.interfaces.AsyncCallback;

import java.util.Collection;

public interface ISsiSatellites {

    Collection<SatelliteMaskParameterType> listSupportedSatelliteMaskParameterTypes();
    /**
     * The satellite type queries declare IllegalAccessException and NoSuchFieldException, while
     * the mask parameter queries declare none.
     */
    Collection<SatelliteType> listSupportedSatelliteTypes() throws IllegalAccessException, NoSuchFieldException;

    boolean isSupported(SatelliteMaskParameterType satelliteMaskParameterType);
    boolean isSupported(SatelliteType satelliteType) throws IllegalAccessException, NoSuchFieldException;
    void addSatelliteUpdateListener(ISatelliteUpdateListener listener);
    void removeSatelliteUpdateListener(ISatelliteUpdateListener listener);
    void beginGetSatelliteMask(AsyncCallback<SatelliteMask> callback);
    void beginResetSatelliteTracking(AsyncCallback<Void> callback);
    void beginSetSatelliteEnabled(ISatellite satellite, boolean enabled, AsyncCallback<Void> callback);
    void beginSetSatelliteMask(SatelliteMask mask, AsyncCallback<Void> callback);
    void beginStartSatelliteStreaming(AsyncCallback<Void> callback);
    void beginStopSatelliteStreaming(AsyncCallback<Void> callback);
}
