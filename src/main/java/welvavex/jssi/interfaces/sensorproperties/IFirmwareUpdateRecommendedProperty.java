/*
 * Declares no methods, so any class may implement it unchanged.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface IFirmwareUpdateRecommendedProperty {
}
