/*
 * Declares no methods; ISsiTilt adds and removes these as tilt listeners.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

public interface ITiltChangedListener {
}
