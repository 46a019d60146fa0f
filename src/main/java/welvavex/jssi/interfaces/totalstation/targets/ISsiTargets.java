package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * An object of this type encapsulates the functionality to create an
 * ITarget object and to set and retrieve the current active
 * target.<p>
 * 
 * An ITarget object encapsulates the type of target as well as the functionality related to the type.
 */
public interface ISsiTargets extends ISsiInterface{
	/**
	 * Set the current active target of the instrument.
	 * 
	 * @param target New target.
	 */
	public void setTarget(ITarget target);
	/**
	 * Start target setting of the instrument.<br>
	 * The callback function will be called after the target has been set.<br>
	 * 
	 * @param target New target.
	 * @param callback Callback function that will be called with the result.
	 */
	public void beginSetTarget(ITarget target, AsyncCallback<Void> callback);
	
	
	/**
	 * Start the target retrieval of the current target.<br>
	 * The callback function will be called after target has been retrieved.<br>
	 * 		
	 * @param callback Callback function to call with the result.
	 */
	public void beginGetCurrentTarget(AsyncCallback<ITarget> callback);
	/**
	 * Blocking read of the current target.
	 * 
	 * @return Current target.
	 */
	public ITarget getCurrentTarget();
	/**
	 * Creates a target of the requested type.
	 * 
	 * @param targetType Type of the requested target.
	 * 
	 * @return Created target of requested type.
	 */
	public ITarget createTarget(TargetType targetType);
	/**
	 * @param targetType Type of target.
	 * 
	 * @return True if the passed target is supported else false.
	 */
	public boolean isTargetSupported(TargetType targetType);
	
	/**
	 * @return A list of all supported target types.
	 */
	public Collection<TargetType> listSupportedTargetTypes();
	
	/**
	 * Adds a new TargetChangedListener to this interface.
	 * 
	 * @param listener Listener that should be called, if the current target changes.
	 */
	public void addTargetChangedListener(ITargetChangedListener listener);
	
	/**
	 * Removes a TargetChangedListener from this interface.
	 * 
	 * @param listener TargetChangedListener to remove from this interface.
	 */
	public void removeTargetChangedListener(ITargetChangedListener listener);
}
