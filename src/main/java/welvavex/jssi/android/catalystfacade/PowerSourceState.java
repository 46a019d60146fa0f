package welvavex.jssi.android.catalystfacade;

/**
 * The receiver's battery: its level in percent and whether it is charging.
 */
public class PowerSourceState {
    private final int batteryLevel;
    private final boolean charging;

    public PowerSourceState(int batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public boolean isCharging() {
        return charging;
    }
}
