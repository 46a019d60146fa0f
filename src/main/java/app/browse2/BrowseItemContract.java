/*
 * Browse item contract: loadDetails and loadSections deliver a Result of value or exception
 * through a Kotlin continuation, and getState returns the item's DownloadState.
 */
package app.browse2;

import app.dialog.host.Result;
import app.items.DownloadableItem.DownloadState;

public interface BrowseItemContract<T extends DownloadState> {
    Object loadDetails(kotlin.coroutines.Continuation<? super Result<kotlin.Unit, ? extends Exception>> continuation);

    Object loadSections(kotlin.coroutines.Continuation<? super Result<? extends ListEntry, ? extends Exception>> continuation);

    T getState();
}
