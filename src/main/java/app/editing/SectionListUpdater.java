package app.editing;

import java.util.List;
import app.dialog.host.EventKt;

/**
 * Posts each section list it receives to the view model's sectionsEvent.
 */
public final class SectionListUpdater extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;


    public SectionListUpdater(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object j(Object obj) {
        List list = (List) obj;
        zd.j_2.e(list, "it");
        EventKt.postEvent(this.viewModel.sectionsEvent, list);
        return od.q_2.a;
    }
}
