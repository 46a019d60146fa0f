package app.browse;

import app.dialog.ButtonType;

public final class DismissActionLambda extends zd.k_2 implements yd.l_2 {
    public final BrowseViewModel viewModel;

    public DismissActionLambda(BrowseViewModel browseViewModel) {
        super(1);
        this.viewModel = browseViewModel;
    }

    @Override
    public final Object j(Object obj) {
        // The button type is not used. Any dismissal clears all segue callbacks, and nothing
        // happens when none are set.
        zd.j_2.e((ButtonType) obj, "it");
        BrowseSegue.Callbacks callbacks = viewModel.browseSegue.callbacks;
        if (callbacks != null) {
            callbacks.clearAll();
        }
        return od.q_2.a;
    }
}
