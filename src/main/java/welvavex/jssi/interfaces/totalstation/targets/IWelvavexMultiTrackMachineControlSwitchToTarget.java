package welvavex.jssi.interfaces.totalstation.targets;

import welvavex.jssi.interfaces.SphericalAngles;

/**
 * Prism Id target that additionally carries a prism position.
 * 
 */
public interface IWelvavexMultiTrackMachineControlSwitchToTarget extends IPrismIdTarget {
	/**
	 * Sets the prism position.
	 * 
	 * @param position New prism position.
	 */
	public void setPosition(SphericalAngles position) ;
	public SphericalAngles getPosition() ;
}
