/*
 * Declares no methods; ISsiTracking asks whether such a target is supported.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface ITarget {
}
