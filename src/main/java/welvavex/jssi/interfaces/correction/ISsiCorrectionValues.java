/*
 * Looks up one instrument error by its class and returns it typed as that class.
 */
package welvavex.jssi.interfaces.correction;

public interface ISsiCorrectionValues {

    <T extends IInstrumentError> T getError(Class<T> typeToGet);
}
