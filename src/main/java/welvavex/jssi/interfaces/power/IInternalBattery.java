package welvavex.jssi.interfaces.power;

/**
 * The internal battery of the sensor.
 */
public interface IInternalBattery extends IBattery {
}
