/*
 * Exposes a single value whose type is fixed by parameter T.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface IValuedSensorProperty<T> {

    T getValue();
}
