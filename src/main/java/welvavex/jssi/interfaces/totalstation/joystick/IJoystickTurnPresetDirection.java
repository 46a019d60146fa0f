package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * Interface to preset the turning direction of the joystick.
 *
 */
public interface IJoystickTurnPresetDirection extends IJoystickTurn {

    /**
     * Set the speed in rad/s.
     *
     * @param speed speed in rad/s.
     */
    void setSpeed(double speed);

    /**
     * Get the speed in rad/s.
     *
     * @return the speed in rad/s.
     */
    double getSpeed();

    /**
     * Gets the maximum speed in rad/s.
     *
     * @return the maximum speed in rad/s.
     */
    double getMaximumSpeed();

    /**
     * Set the direction.
     *
     * @param directionPreset direction preset to set.
     */
    void setDirectionPreset(DirectionPreset directionPreset);

    /**
     * Get the direction.
     *
     * @return preset direction.
     */
    DirectionPreset getDirectionPreset();
}
