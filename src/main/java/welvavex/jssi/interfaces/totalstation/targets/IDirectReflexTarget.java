package welvavex.jssi.interfaces.totalstation.targets;

/**
 * ITarget object to support Direct Reflex.<p>
 * The ITarget object is created by the <code>createTarget</code> method of the ISsiTargets.<p>
 * 
 * @see ISsiTargets
 */
public interface IDirectReflexTarget extends ITarget{

	/**
	 * Set active state of the laser pointer.
	 * 
	 * @param active [true] if laser pointer should be activated else [false].
	 */
	public void setLaserPointerActive(boolean active);
	
	/**
	 * Get active state of the laser pointer.
	 * 
	 * @return [true] if laser pointer is active else [false].
	 */
	public boolean getLaserPointerActive();
}
