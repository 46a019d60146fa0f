/*
 * A class with no members, so its instances hold no state.
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

public class TargetAimingParameterType {
}
