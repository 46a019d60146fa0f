/*
 * Empty interface for tilted measurement; declares no methods.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface ISsiTiltedMeasurement {
}
