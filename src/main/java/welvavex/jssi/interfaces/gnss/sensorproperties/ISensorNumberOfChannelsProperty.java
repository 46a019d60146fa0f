/*
 * Declares no methods, so implementing it places no requirements on a class.
 */
package welvavex.jssi.interfaces.gnss.sensorproperties;

public interface ISensorNumberOfChannelsProperty {
}
