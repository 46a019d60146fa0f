/*
 * Immutable value that holds seven readings of one IMU sample; the constructor stores each
 * argument as given, with no range checks, and the getters return them unchanged.
 */
package welvavex.jssi.interfaces.gnss.inertialnavigation;

/**
 * Attitude and tilt as the inertial measurement unit reports them.
 */
public class ImuData {
    private final double pitch;
    private final double roll;
    private final double yaw;
    private final double tiltX;
    private final double tiltY;
    /**
     * tilt is stored apart from tiltX and tiltY; nothing here derives it from them or checks it.
     */
    private final double tilt;
    private final double tiltDistance;

    /**
     * The arguments are seven doubles in a fixed order, so a swapped pair still compiles and goes
     * unnoticed.
     */
    public ImuData(double pitch, double roll, double yaw, double tiltX, double tiltY, double tilt, double tiltDistance) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        this.tilt = tilt;
        this.tiltDistance = tiltDistance;
    }

    public double getPitch() {
        return pitch;
    }

    public double getRoll() {
        return roll;
    }

    public double getYaw() {
        return yaw;
    }

    public double getTiltX() {
        return tiltX;
    }

    public double getTiltY() {
        return tiltY;
    }

    public double getTilt() {
        return tilt;
    }

    public double getTiltDistance() {
        return tiltDistance;
    }
}
