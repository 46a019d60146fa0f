/*
 * Antenna contract: lists or tests supported antenna types, reads the antenna for a type and
 * writes one back. Reads and writes exist as blocking calls and as begin-prefixed calls taking an
 * AsyncCallback.
 */
package welvavex.jssi.interfaces.gnss.antenna;

import welvavex.jssi.interfaces.SsiInterfaceType;

import welvavex.jssi.interfaces.AsyncCallback;

import java.util.Collection;

public interface ISsiAntenna {

    boolean isSupported(AntennaType antennaType);
    Collection<AntennaType> listSupportedAntennaTypes();
    IAntenna getAntenna(AntennaType antennaType);
    void setAntenna(IAntenna iantenna);
    void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> callback);
    void beginSetAntenna(IAntenna antenna, AsyncCallback<Void> callback);
    SsiInterfaceType getInterfaceType();
}
