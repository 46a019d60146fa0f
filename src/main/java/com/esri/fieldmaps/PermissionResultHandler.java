/*
 * Acts on the button chosen in a dialog for MainViewModel. A positive answer fires reloadEvent.
 * Any other answer marks consent as not given for the current user, if there is one, and then
 * fires backEvent.
 */
package com.esri.fieldmaps;

import app.dialog.ButtonType;
import app.dialog.host.EventKt;
import app.session2.SessionManager;
import com.esri.account.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public PermissionResultHandler(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        onResult((ButtonType) obj);
        return Unit.INSTANCE;
    }

    public final void onResult(ButtonType buttonType) {
        if (buttonType == ButtonType.Positive) {
            EventKt.triggerEvent(this.viewModel.reloadEvent);
            return;
        }
        User session2 = SessionManager.getCurrentUser();
        // With no signed-in user, nothing is stored and the handler goes straight to backEvent.
        if (session2 != null) {
            session2.getUserSettings().setConsentGiven(false);
        }
        EventKt.triggerEvent(this.viewModel.backEvent);
    }
}
