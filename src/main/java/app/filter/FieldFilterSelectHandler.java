/*
 * Relays one field item's load-state event to the owning list view model: each call checks the
 * Unit argument is non-null, then posts that field's item on the list's refreshEvent.
 */
package app.filter;

import app.dialog.host.EventKt;

public final class FieldFilterSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FieldFilterListViewModel viewModel;
    public final FieldFilterViewModel fieldItem;

    public FieldFilterSelectHandler(FieldFilterListViewModel viewModel, FieldFilterViewModel fieldItemViewModel) {
        super(1);

        this.viewModel = viewModel;

        this.fieldItem = fieldItemViewModel;
    }

    @Override
    public final Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) it, "it");
        EventKt.postEvent(this.viewModel.refreshEvent, this.fieldItem);
        return kotlin.Unit.INSTANCE;
    }
}
