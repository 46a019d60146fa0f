package welvavex.jssi.interfaces.power;

/**
 * Interface representing a battery power source.
 */
public interface IBattery extends IPowerSource {
	
	/**
	 * Get battery level in percent.
	 * 
	 * @return The battery level in percent.
	 */
	int getLevel();
	
	/**
	 * Get the current state of the battery.
	 * 
	 * @return The current state of the battery.
	 */
	BatteryState getBatteryState();

	/**
	 * Get battery charging state.
	 * Describes what the current charging state is.
	 * 
	 * @return {@link BatteryChargingState}
	 *
	 */
	BatteryChargingState getBatteryChargingState();

}
