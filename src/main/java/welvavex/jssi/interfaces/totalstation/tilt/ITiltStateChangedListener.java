/*
 * Has no methods; ISsiTilt registers and unregisters these for tilt state.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

public interface ITiltStateChangedListener {
}
