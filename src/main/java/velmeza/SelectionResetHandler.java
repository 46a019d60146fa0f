/*
 * Runs when an option row reports a click. It clears the selected flag of every other row in the
 * view model, then posts the chosen value as a SelectedValue event. The clicked row's own flag is
 * left as it is.
 */
package velmeza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialog.host.EventKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionResetHandler extends Lambda implements Function1 {
    public final Object $selectedValue;
    public final RadioButtonsViewModel $viewModel;

    public SelectionResetHandler(RadioButtonsViewModel viewModel, Object selectedValue) {
        super(1);
        this.$viewModel = viewModel;
        this.$selectedValue = selectedValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RelatedFeatureViewModel item = (RelatedFeatureViewModel) obj;
        Intrinsics.checkNotNullParameter(item, "selectedPopupValueListItem");
        RadioButtonsViewModel listItem = this.$viewModel;
        List<RelatedFeatureViewModel> list = (List) listItem.visibleListItems.getValue();
        if (list != null) {
            List<RelatedFeatureViewModel> list2 = list;
            Iterable<RelatedFeatureViewModel> iterable = list2;
            ArrayList arrayList = new ArrayList();
            for (Object next : iterable) {
                RelatedFeatureViewModel it = (RelatedFeatureViewModel) next;
                // Rows are compared with equals, so any row equal to the clicked one is also kept.
                // A null list skips the clearing, but the event is still posted.
                if (!Intrinsics.areEqual(it, item)) {
                    arrayList.add(next);
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                RelatedFeatureViewModel item2 = (RelatedFeatureViewModel) next2;
                item2.isRequired.setValue(false);
            }
        }
        // popupValues is the same LiveData that titleResult observes, so the required error is
        // recomputed for the new choice.
        EventKt.postEvent(listItem.popupValues, new RadioButtonsViewModel.SelectedValue(this.$selectedValue));
        return Unit.INSTANCE;
    }
}
