/*
 * Handles a row's event. It makes that row's level the selected one and walks the list's rows,
 * setting each selected flag to whether that row's level equals the new selection. Finally it
 * fires the list view model's pendingEvent. LevelOfDetailViewModel creates one of these for each
 * row and registers it with observeEventIn.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LevelOfDetailUpdater extends Lambda implements Function1 {
    public final LevelOfDetailViewModel this$0;
    public final LevelOfDetailItemViewModel $levelOfDetail;

    public LevelOfDetailUpdater(LevelOfDetailViewModel levelOfDetailViewModel, LevelOfDetailItemViewModel levelOfDetailItemViewModel) {
        super(1);
        this.this$0 = levelOfDetailViewModel;
        this.$levelOfDetail = levelOfDetailItemViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        LevelOfDetailViewModel levelOfDetailViewModel = this.this$0;
        levelOfDetailViewModel.selectedLevelOfDetail.setValue(this.$levelOfDetail.levelOfDetail);
        List<MapListItem> value = levelOfDetailViewModel.items.getValue();
        // When items has no value, no row flags change, but the selection and pendingEvent are
        // still set.
        if (value != null) {
            ArrayList arrayList = new ArrayList();
            for (Object item : value) {
                if (item instanceof LevelOfDetailItemViewModel) {
                    arrayList.add(item);
                }
            }
            for (LevelOfDetailItemViewModel levelOfDetailItemViewModel : (ArrayList<LevelOfDetailItemViewModel>) arrayList) {
                // Only item rows reach here, because the header fails the instanceof check. For
                // rows A, B and C with B chosen, A gets false, B true and C false; equality is
                // equals with null handling.
                levelOfDetailItemViewModel.selected.setValue(Intrinsics.areEqual(levelOfDetailViewModel.selectedLevelOfDetail.getValue(), levelOfDetailItemViewModel.levelOfDetail));
            }
        }
        EventKt.triggerEvent(levelOfDetailViewModel.pendingEvent);
        return Unit.INSTANCE;
    }
}
