package welvavex.jssi.interfaces.power;

/**
 * External power fed to the sensor.
 */
public interface IExternalPower extends IPowerSource {
}
