/*
 * Forwards a tapped markup item to MarkupLayersViewModel.handleItemClick for its owner view model,
 * the same as ItemSelectedHandler.
 */
package markup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemTapHandler extends Lambda<Unit> implements Function1<MarkupItem, Unit> {
    public final MarkupLayersViewModel owner;

    public ItemTapHandler(MarkupLayersViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(MarkupItem it) {
        // A null item throws here, so handleItemClick never receives null.
        Intrinsics.checkNotNullParameter(it, "it");
        MarkupLayersViewModel.handleItemClick(this.owner, it);
        return Unit.INSTANCE;
    }
}
