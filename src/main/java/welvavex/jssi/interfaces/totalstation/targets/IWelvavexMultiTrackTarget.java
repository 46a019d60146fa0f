package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

public interface IWelvavexMultiTrackTarget extends IPrismIdTarget {
	/**
	 * Set the ID check mode used to check for incorrect target hit.
	 * 
	 * @param mode New ID check mode.
	 * 
	 */
	public void setCheckIdMode(WelvavexMultiTrackCheckIdMode mode);

	/**
	 * @return Current ID check mode.
	 */
	public WelvavexMultiTrackCheckIdMode getCheckIdMode();

	/**
	 * @param mode ID check mode to check.
	 * 
	 * @return True, if the passed ID check mode is supported.
	 */
	public boolean isCheckIdModeSupported(WelvavexMultiTrackCheckIdMode mode);

	/**
	 * @return A list of all supported ID check modes.
	 */
	public Collection<WelvavexMultiTrackCheckIdMode> listSupportedCheckIdModes();
}
