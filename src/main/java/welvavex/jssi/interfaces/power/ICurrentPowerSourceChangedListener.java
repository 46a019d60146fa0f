package welvavex.jssi.interfaces.power;

/**
 * Told when the sensor changes the power source it runs on, or that source's state changes.
 */
public interface ICurrentPowerSourceChangedListener {

    void onCurrentPowerSourceChanged(PowerSourceEvent event);
}
