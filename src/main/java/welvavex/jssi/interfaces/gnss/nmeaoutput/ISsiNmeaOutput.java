/*
 * Empty interface for NMEA output; declares no methods.
 */
package welvavex.jssi.interfaces.gnss.nmeaoutput;

public interface ISsiNmeaOutput {
}
