package welvavex.jssi.interfaces.power;

/**
 * The battery charging state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum BatteryChargingState {
    NotSupported,
    Charging,
    NotCharging
}
