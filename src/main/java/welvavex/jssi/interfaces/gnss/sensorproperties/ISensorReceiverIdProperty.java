/*
 * An empty interface: implementers gain a type and owe no methods.
 */
package welvavex.jssi.interfaces.gnss.sensorproperties;

public interface ISensorReceiverIdProperty {
}
