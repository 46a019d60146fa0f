/*
 * Deferred no-argument action that, when invoked, asks the browse view model to start the item
 * action for one map package item, passing true as the flag.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyFilterLambda extends Lambda implements Function0 {
    public final MobileMapPackageBrowseItem item;
    public final BrowseViewModel viewModel;

    public ApplyFilterLambda(BrowseViewModel browseViewModel, MobileMapPackageBrowseItem mobileMapPackageBrowseItem) {
        super(0);
        this.viewModel = browseViewModel;
        this.item = mobileMapPackageBrowseItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.startItemAction(this.item, true);
        // Returning Unit satisfies the Function0 contract, so callers get no result value.
        return Unit.INSTANCE;
    }
}
