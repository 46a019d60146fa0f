package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/**
 * ITarget object to support 360deg prisms.<p>
 * The ITarget object is created by the <code>createTarget</code> method of the ISsiTargets.<p>
 * 
 * @see ISsiTargets
 */
public interface IPrism360DegreeTarget extends IPrismWithSizeTarget{

	/**
	 * Set the lock mode used to search and track the prism.
	 * 
	 * @param mode Target lock mode.
	 */
	public void setTargetLockMode(Prism360DegreeTargetLockMode mode);
	
	/**
	 * @return Current target lock mode.
	 */
	public Prism360DegreeTargetLockMode getTargetLockMode();
	
	/**
	 * @param mode Target lock mode to check.
	 * 
	 * @return Returns true if passed lock mode is supported else false.
	 */
	public boolean isTargetLockModeSupported(Prism360DegreeTargetLockMode mode);
	
	/**
	 * @return A list of all supported target lock modes.
	 */
	public Collection<Prism360DegreeTargetLockMode> listSupportedTargetLockModes();
}
