/*
 * An empty interface that adds a type without adding any method.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface IInstalledMemoryProperty {
}
