package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/**
 * ITarget object to support prisms with id.<p>
 * The ITarget object is created by the <code>createTarget</code> method of the ISsiTargets.<p>
 * 
 * @see ISsiTargets
 */
public interface IPrismIdTarget extends IPrismAdvancedTarget{
	/**
	 * Set the current prism Id used to check for incorrect target hit.
	 * 
	 * @param id New prism Id.
	 */
	public void setTargetId(int id);
	
	/**
	 * @return Current prism Id.
	 */
	public int getTargetId();
	
	/**
	 * @param id Prism Id to check.
	 * 
	 * @return Returns true if passed Id is supported else false.
	 */
	public boolean isTargetIdSupported(int id);
	
	/**
	 * @return A list of all supported prism Ids.
	 */
	public Collection<Integer> listSupportedTargetIds();
}
