/*
 * Reads imageRef when invoked, not when constructed, so it posts whatever CopyData has been stored
 * in the shared reference by then.
 */
package app.popup.coroutines;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Posts the current {@link PopupDetailsViewModel.CopyData} value of {@link #imageRef}, if any, to the view
 * model's copy data event.
 */
public final class ImageReleaseAction extends Lambda implements Function0 {

    public final PopupDetailsViewModel owner;
    public final ObjectRef<PopupDetailsViewModel.CopyData> imageRef;

    public ImageReleaseAction(
        ObjectRef<PopupDetailsViewModel.CopyData> imageRef,
        PopupDetailsViewModel owner
    ) {
        super(0);
        this.imageRef = imageRef;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        PopupDetailsViewModel.CopyData it = imageRef.element;

        // A null reference posts nothing, so copyDataResult only receives non-null CopyData from
        // this action.
        if (it != null) {
            EventKt.postEvent(owner.copyDataResult, it);
        }

        return Unit.INSTANCE;
    }
}
