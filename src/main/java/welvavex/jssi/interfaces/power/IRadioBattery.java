package welvavex.jssi.interfaces.power;

/**
 * The battery of the sensor's radio.
 */
public interface IRadioBattery extends IBattery {
}
