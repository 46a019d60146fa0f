/*
 * Empty listener type registered through ISsiDiagnostics; declares no callbacks.
 */
package welvavex.jssi.interfaces.diagnostics;

public interface IRawMessageListener {
}
