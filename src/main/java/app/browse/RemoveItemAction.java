/*
 * Deferred action that posts one downloadable item as an event on the browse view model's mutable
 * details item, for observers of that LiveData to handle.
 */
package app.browse;

import app.browse2.DownloadableBrowseItem;
import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction extends Lambda implements Function0 {
    public final BrowseViewModel viewModel;

    public final DownloadableBrowseItem<?> items;

    public RemoveItemAction(BrowseViewModel viewModel, DownloadableBrowseItem<?> downloadableBrowseItem) {
        super(0);
        this.viewModel = viewModel;
        this.items = downloadableBrowseItem;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke only posts the item event and removes nothing itself.
        EventKt.postEvent(this.viewModel.mutableDetailsItem, this.items);
        return Unit.INSTANCE;
    }
}
