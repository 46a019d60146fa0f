/*
 * An empty interface that gives implementers a type and nothing else.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface ISensorSerialNumberProperty {
}
