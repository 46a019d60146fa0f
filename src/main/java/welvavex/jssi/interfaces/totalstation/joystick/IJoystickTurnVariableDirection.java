package welvavex.jssi.interfaces.totalstation.joystick;

/**
 *  Interface to set horizontal and vertical speed of the joystick replicate in opposite direction of the
 *  movement.
 */
public interface IJoystickTurnVariableDirection extends IJoystickTurn {
	/**
	 * Gets the horizontal turning speed in rad/s. The horizontal turning speed is in range of ]0,maximum
	 * speed].
	 *
	 * @return The horizontal turning speed in rad/s.
	 */
	double getHorizontalSpeed();

	/**
	 * Sets the horizontal turning speed in rad/s. The horizontal turning speed is in range of
	 * ]0,maximum speed].
	 *
	 * @param horizontalSpeed The horizontal turning speed in rad/s.
	 * @throws IllegalArgumentException When speed is less or equal then 0or when speed is greater then maximumSpeed.
	 */
	void setHorizontalSpeed(double horizontalSpeed);

	/**
	 * Gets the vertical turning speed in rad/s. The vertical turning speed is in range of ]0,maximum
	 * speed].
	 *
	 * @return The vertical turning speed in rad/s.
	 */
	double getVerticalSpeed();

	/**
	 * Sets the vertical turning speed in rad/s. The vertical turning speed is in range of ]0,maximum
	 * speed].
	 *
	 * @param verticalSpeed The vertical turning speed in rad/s.
	 * @throws IllegalArgumentException When speed is less or equal then 0or when speed is greater then maximumSpeed.
	 */
	void setVerticalSpeed(double verticalSpeed);

	/**
	 * Gets the maximum turning speed in rad/s. The maximum turning speed is always > 0.
	 *
	 * @return The maximum turning speed in rad/s.
	 */
	double getMaximumSpeed();
}
