/*
 * A no-argument callback that, when invoked, has its BrowseViewModel select the data item of the
 * stored MobileMapPackageBrowseItem, passing false as the flag.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectMapAction extends Lambda implements Function0 {
    public final BrowseViewModel viewModel;
    public final MobileMapPackageBrowseItem request;

    public SelectMapAction(BrowseViewModel viewModel, MobileMapPackageBrowseItem request) {
        super(0);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The data item is read at invoke time, not at construction.
        this.viewModel.selectDataItem(this.request.dataItem, false);
        return Unit.INSTANCE;
    }
}
