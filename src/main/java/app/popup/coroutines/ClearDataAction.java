/*
 * Fires the view model's noticeEvent through triggerEvent, with no payload, and returns Unit; it
 * keeps only the view model it was built with.
 */
package app.popup.coroutines;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearDataAction extends Lambda implements Function0 {

    public final PopupDetailsViewModel viewModel;

    public ClearDataAction(PopupDetailsViewModel popupDetailsViewModel) {
        super(0);
        this.viewModel = popupDetailsViewModel;
    }

    @Override
    public Object invoke() {
        EventKt.triggerEvent((androidx.lifecycle.MutableLiveData) this.viewModel.noticeEvent);
        return Unit.INSTANCE;
    }
}
