/*
 * Empty listener type for firmware update progress; declares no callbacks.
 */
package welvavex.jssi.interfaces.firmwareupdate;

public interface IProgressListener {
}
