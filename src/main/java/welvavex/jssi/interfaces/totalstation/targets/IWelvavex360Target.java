package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

public interface IWelvavex360Target extends IPrismIdTarget {
	/**
	 * Set the ID check mode used to check for incorrect target hit.
	 * 
	 * @param mode New ID check mode.
	 * 
	 */
	public void setCheckIdMode(Welvavex360CheckIdMode mode);

	/**
	 * @return Current ID check mode.
	 */
	public Welvavex360CheckIdMode getCheckIdMode();

	/**
	 * @param mode ID check mode to check.
	 * 
	 * @return True, if the passed ID check mode is supported.
	 */
	public boolean isCheckIdModeSupported(Welvavex360CheckIdMode mode);

	/**
	 * @return A list of all supported ID check modes.
	 */
	public Collection<Welvavex360CheckIdMode> listSupportedCheckIdModes();
}
