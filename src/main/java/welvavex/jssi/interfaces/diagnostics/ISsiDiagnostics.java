/*
 * Diagnostic access: registers raw message listeners and sends numbered get or set commands that
 * carry raw byte parameters.
 */
package welvavex.jssi.interfaces.diagnostics;

public interface ISsiDiagnostics {

    void addRawMessageListener(IRawMessageListener rawMessageListener);
    void removeRawMessageListener(IRawMessageListener rawMessageListener);
    byte[] sendGetCommand(int id, byte[] param, int paramLength);
    void sendSetCommand(int id, byte[] param, int paramLength);
}
