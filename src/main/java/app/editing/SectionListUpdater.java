/*
 * Forwards each section list it receives to the view model's sectionsEvent through postEvent. A
 * null list fails the not-null check before anything is posted.
 */
package app.editing;

import java.util.List;
import app.dialog.host.EventKt;

public final class SectionListUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFeatureViewModel viewModel;


    public SectionListUpdater(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        EventKt.postEvent(this.viewModel.sectionsEvent, list);
        return kotlin.Unit.INSTANCE;
    }
}
