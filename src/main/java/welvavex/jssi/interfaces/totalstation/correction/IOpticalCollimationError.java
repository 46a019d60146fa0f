/*
 * Declares no methods, so implementing it requires no extra code.
 */
package welvavex.jssi.interfaces.totalstation.correction;

public interface IOpticalCollimationError {
}
