package welvavex.jssi.interfaces.totalstation.targetaiming;

/**
 * Common interface for target aiming parameter.<p>
 * Every target aiming parameter bases on this interface. 
 *
 */
public interface ITargetAimingParameter {
	
	/**
	 * @return Type of the target aiming parameter.
	 */
	public TargetAimingParameterType getTargetAimingParameterType();
}
