package welvavex.jssi.components.core.format;

/**
 * Speeds in metres per second.
 */
public class UnitsSpeed extends UnitsDecimal {

    public UnitsSpeed() {
        super(3);
    }
}
