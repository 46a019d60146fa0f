/*
 * Empty base type that bounds what ISsiCorrectionValues.getError can return.
 */
package welvavex.jssi.interfaces.correction;

public interface IInstrumentError {
}
