/*
 * Declares no methods, so implementers owe nothing beyond the type.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

public interface IJoystickTurn {
}
