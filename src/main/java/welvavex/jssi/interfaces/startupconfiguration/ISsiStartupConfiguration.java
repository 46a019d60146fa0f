package welvavex.jssi.interfaces.startupconfiguration;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for setting and retrieving the {@link StartupMode} the device boots in.
 *
 */
public interface ISsiStartupConfiguration extends ISsiInterface {

	/**
	 * This enables to get the currently set active {@link StartupMode}
	 * @return the currently selected {@link StartupMode}
	 */
	StartupMode getStartupMode();
	
	/**
	 * Check for the specified {@link StartupMode} if at all it is supported on this device.
	 * @param mode the mode supposed to be checked for support
	 * @return {@code true} if the mode is supported, otherwise {@code false}
	 */
	boolean isSupported(StartupMode mode);
	
	/**
	 * This enables to lookup all the supported {@link StartupMode} of this device.
	 * @return a {@link Collection} of supported {@link StartupMode} on this device
	 */
	Collection<StartupMode> listSupportedStartupModes();
	
	/**
	 * This enables to set a {@link StartupMode} on this device.
	 * @param mode the {@link StartupMode} that is supposed to be set
	 */
	void setStartupMode(StartupMode mode);
}
