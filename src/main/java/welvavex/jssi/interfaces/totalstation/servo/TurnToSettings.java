/*
 * A class with no fields or methods, so instances hold nothing.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public class TurnToSettings {
}
