/*
 * An empty interface that adds only a type to implementers.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public interface ITurnToFeatureServoFocus {
}
