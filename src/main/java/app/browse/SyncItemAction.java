/*
 * Deferred action that posts one map package item as an event on the browse view model's mutable
 * details item, for observers of that LiveData to handle.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;
import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncItemAction extends Lambda implements Function0 {
    public final MobileMapPackageBrowseItem item;

    public final BrowseViewModel viewModel;

    public SyncItemAction(BrowseViewModel browseViewModel, MobileMapPackageBrowseItem mobileMapPackageBrowseItem) {
        super(0);
        this.viewModel = browseViewModel;
        this.item = mobileMapPackageBrowseItem;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke only posts the item event and starts no sync itself.
        EventKt.postEvent(this.viewModel.mutableDetailsItem, this.item);
        return Unit.INSTANCE;
    }
}
