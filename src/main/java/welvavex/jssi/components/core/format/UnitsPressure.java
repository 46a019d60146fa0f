package welvavex.jssi.components.core.format;

/**
 * Air pressure in millibar.
 */
public class UnitsPressure extends UnitsDecimal {

    public UnitsPressure() {
        super(1);
    }
}
