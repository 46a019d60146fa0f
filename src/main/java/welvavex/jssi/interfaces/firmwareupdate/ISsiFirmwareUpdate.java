/*
 * Firmware update contract that offers each operation twice: as a blocking call and as a
 * begin-prefixed variant taking an AsyncCallback. Progress listeners can be added and removed
 * around an update.
 */
package welvavex.jssi.interfaces.firmwareupdate;

import welvavex.jssi.interfaces.AsyncCallback;

public interface ISsiFirmwareUpdate {

    void addProgressListener(IProgressListener listener);
    void removeProgressListener(IProgressListener listener);
    void firmwareUpdate(String path);
    void beginFirmwareUpdate(String path, AsyncCallback<Void> asyncCallback);
    void cancelFirmwareUpdate();
    void beginCancelFirmwareUpdate(AsyncCallback<Void> asyncCallback);
}
