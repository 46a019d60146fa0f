/*
 * Gives an item a download state that starts at ONLINE, a running downloadedSize byte count and a
 * DownloadGuard. Subclasses fill in the item data.
 */
package app.items;

import androidx.lifecycle.MutableLiveData;

import fd.DownloadGuard;

public abstract class DownloadableItem extends BaseItem {
    public long downloadedSize;

    public final DownloadGuard downloadCancelable = new DownloadGuard();

    /**
     * Every new item starts as ONLINE.
     */
    public final MutableLiveData<DownloadState> stateFlow = new MutableLiveData<>(DownloadState.ONLINE);

    /** The download state (the same live value as stateFlow). */
    public final MutableLiveData<DownloadState> getDownloadState() {
        return stateFlow;
    }

    public DownloadableItem(String itemId, String title) {
        super(itemId, title);
    }

    public enum DownloadState {
        ONLINE,
        DOWNLOADING,
        DOWNLOADED,
        FAILED
    }
}
