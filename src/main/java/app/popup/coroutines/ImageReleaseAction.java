package app.popup.coroutines;

import app.dialog.host.EventKt;

import od.q_2;
import yd.a_2;
import zd.k_2;
import zd.x_2;

/**
 * Posts the current {@link PopupDetailsViewModel.CopyData} value of {@link #imageRef}, if any, to the view
 * model's copy data event.
 */
public final class ImageReleaseAction extends k_2 implements a_2 {

    public final PopupDetailsViewModel owner;
    public final x_2<PopupDetailsViewModel.CopyData> imageRef;

    public ImageReleaseAction(
        x_2<PopupDetailsViewModel.CopyData> imageRef,
        PopupDetailsViewModel owner
    ) {
        super(0);
        this.imageRef = imageRef;
        this.owner = owner;
    }

    @Override
    public final Object s() {
        // Read when the action runs, not when it is built, so a value assigned after construction
        // is still posted.
        PopupDetailsViewModel.CopyData it = imageRef.a;

        // When no copy data is held, nothing is posted, so the event never carries null.
        if (it != null) {
            EventKt.postEvent(owner.copyDataEvent, it);
        }

        return q_2.a;
    }
}
