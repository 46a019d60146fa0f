/*
 * Receiver file contract: reads the file list, then imports a listed file to a local path or
 * deletes it. Each operation has a blocking form and a begin-prefixed form taking an
 * AsyncCallback. Listeners receive FileImportProgressEvent updates.
 */
package welvavex.jssi.interfaces.gnss.files;

import welvavex.jssi.interfaces.SsiInterfaceType;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiReceiverFiles {

    ReceiverFileListContainer readFileList();
    void importFile(IReceiverFileInfo fileInfo, String filePath);
    void cancelImport();
    void deleteFile(IReceiverFileInfo fileInfo);
    void beginImportFile(IReceiverFileInfo fileInfo, String filePath, AsyncCallback<Void> callback);
    void beginCancelImport(AsyncCallback<Void> callback);
    void beginReadFileList(AsyncCallback<ReceiverFileListContainer> callback);
    void beginDeleteFile(IReceiverFileInfo fileInfo, AsyncCallback<Void> callback);
    void addFileImportProgressListener(IFileImportProgressListener listener);
    void removeFileImportProgressListener(IFileImportProgressListener listener);
    SsiInterfaceType getInterfaceType();
}
