/*
 * A no-argument callback that, when invoked, asks its BrowseViewModel to confirm an update of the
 * stored MobileMapPackageBrowseItem and returns Unit.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyRequestAction extends Lambda implements Function0 {
    public final BrowseViewModel viewModel;
    public final MobileMapPackageBrowseItem request;

    public ApplyRequestAction(BrowseViewModel viewModel, MobileMapPackageBrowseItem request) {
        super(0);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Each invocation repeats the call; nothing records that it already ran.
        this.viewModel.confirmUpdateItem(this.request);
        return Unit.INSTANCE;
    }
}
