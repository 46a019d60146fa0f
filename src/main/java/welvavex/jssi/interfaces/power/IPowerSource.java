package welvavex.jssi.interfaces.power;

/**
 * A source the sensor draws its power from: a battery or external power.
 */
public interface IPowerSource {
}
