package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * Interface for IsCatalystReceiverProperty.
 */
public interface IIsCatalystReceiverProperty extends IValuedSensorProperty<Boolean> {

}
