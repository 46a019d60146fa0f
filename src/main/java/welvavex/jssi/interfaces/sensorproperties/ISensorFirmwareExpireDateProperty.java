/*
 * No methods are declared, so implementing it costs a class nothing.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface ISensorFirmwareExpireDateProperty {
}
