package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * Tilt of the pole as the electronic bubble reports it, along X and Y.
 */
public class TiltValues {
    private final double x;
    private final double y;

    public TiltValues(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
