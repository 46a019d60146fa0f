package app.browse2;

import app.dialog.host.Result;
import app.items.DownloadState;

/**
 * Loading contract for items that expose a download state.
 */
public interface BrowseItemContract<T extends DownloadState> {
    Object loadDetails(qd.d_2<? super Result<od.q_2, ? extends Exception>> continuation);

    Object loadSections(qd.d_2<? super Result<? extends ListEntry, ? extends Exception>> continuation);

    T getState();
}
