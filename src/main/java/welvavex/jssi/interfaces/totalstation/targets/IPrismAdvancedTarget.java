package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/**
 * ITarget object to support advanced prisms.<p>
 * The ITarget object is created by the <code>createTarget</code> method of the ISsiTargets.<p>
 * 
 * @see ISsiTargets
 */
public interface IPrismAdvancedTarget extends IPrismTarget{
	/**
	 * Set the working mode of the prism.
	 * 
	 * @param mode New working mode.
	 */
	public void setWorkingMode(WorkingMode mode);
	
	/**
	 * @return Current WorkingMode of the prism.
	 */
	public WorkingMode getWorkingMode();
	
	/**
	 * @param mode WorkingMode operating mode of the prism.
	 * 
	 * @return true if passed WorkingMode is supported else false.
	 */
	public boolean isWorkingModeSupported(WorkingMode mode);
	
	/**
	 * @return A list of all supported WorkingModes.
	 */
	public Collection<WorkingMode> listSupportedWorkingModes();
	
	/**
	 * @return Status of the tracking state of the current target.
	 */
	public TargetState getState();
}
