/*
 * Empty handle type for one satellite, passed to beginSetSatelliteEnabled.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatellite {
}
