package welvavex.jssi.interfaces.totalstation.targetaiming;

/**
 * ITargetAimingParameter for retrieving and setting the right and left knob speed of the 
 * Aiming Unit.
 * 
 */
public interface ITargetAimingParameterKnobSpeed extends ITargetAimingParameter{

	/**
	 * Get right and left knob speed of the Aiming Unit.
	 * 
	 * @return Right and left knob speed of the Aiming Unit.
	 */
	public TargetAimingParameterKnobSpeedMode getKnobSpeed();
	
	/**
	 * Set right and left knob speed of the Aiming Unit.
	 * 
	 * @param knobSpeed New right and left knob speed of the aiming unit.
	 */
	public void setKnobSpeed(TargetAimingParameterKnobSpeedMode knobSpeed);
}
