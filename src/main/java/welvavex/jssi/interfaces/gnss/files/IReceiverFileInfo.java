/*
 * Empty handle type that names a receiver file for import or deletion.
 */
package welvavex.jssi.interfaces.gnss.files;

public interface IReceiverFileInfo {
}
