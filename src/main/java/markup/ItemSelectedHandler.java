package markup;

import yd.Function1;
import zd.Intrinsics;
import zd.Lambda;
import od.Unit;

/**
 * Forwards a selected item to the owning view model; a null item is rejected before that.
 */
public final class ItemSelectedHandler extends Lambda implements Function1<MarkupItem, Unit> {
    public final MarkupLayersViewModel owner;

    public ItemSelectedHandler(MarkupLayersViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(MarkupItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MarkupLayersViewModel.handleItemClick(this.owner, it);
        return Unit.INSTANCE;
    }
}
