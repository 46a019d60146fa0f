/*
 * Fires the view model's noticeEvent without a payload and returns Unit; PopupDescriptionItem runs
 * it when a tapped link has no app to open it.
 */
package app.popup.coroutines;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Triggers the view model's notice event.
 *
 */
public final class ResetDataAction extends Lambda implements Function0 {

    public final PopupDetailsViewModel viewModel;

    public ResetDataAction(PopupDetailsViewModel detailsViewModel) {
        super(0);
        this.viewModel = detailsViewModel;
    }

    @Override
    public Object invoke() {
        EventKt.triggerEvent((androidx.lifecycle.MutableLiveData) this.viewModel.noticeEvent);
        return Unit.INSTANCE;
    }
}
