/*
 * Callback that takes FileImportProgressEvent updates during a receiver file import.
 */
package welvavex.jssi.interfaces.gnss.files;

public interface IFileImportProgressListener {

    void onFileImportProgress(FileImportProgressEvent event);
}
