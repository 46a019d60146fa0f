/*
 * Antenna kinds a receiver may offer, used to select one through ISsiAntenna.
 */
package welvavex.jssi.interfaces.gnss.antenna;

public enum AntennaType {
    External,
    Internal
}
