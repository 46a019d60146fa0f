/*
 * Declares nothing beyond its name, so any class may implement it.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IDistanceObservation {
}
