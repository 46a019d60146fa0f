/*
 * Empty marker type; it declares no methods and extends nothing.
 */
package welvavex.jssi.interfaces.correction;

public interface IImuCenteringAlignmentError {
}
