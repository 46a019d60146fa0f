/*
 * Turns a dialog button choice into a StartViewModel action, holding the user that the follow-up
 * coroutine receives.
 */
package com.esri.fieldmaps;

import com.esri.account.User;
import coroutines.ScopeLauncher;
import app.dialog.ButtonType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

// Launches the follow-up work on a positive choice, otherwise dismisses the choice
public final class PositiveChoiceHandler extends Lambda implements Function1<ButtonType, Unit> {

    public final StartViewModel host;
    public final User user;

    public PositiveChoiceHandler(StartViewModel host, User user) {
        super(1);
        this.host = host;
        this.user = user;
    }

    @Override
    public Unit invoke(ButtonType buttonType) {
        ButtonType it = buttonType;
        // A null button type throws before either branch runs.
        Intrinsics.checkNotNullParameter(it, "it");

        StartViewModel host = this.host;
        // Only ButtonType.Positive starts PositiveChoiceCoroutine in the host's view-model scope;
        // every other button calls dismiss().
        if (it == ButtonType.Positive) {
            ScopeLauncher.launch(AppUtils.getViewModelScope(host), null, null, new PositiveChoiceCoroutine(user, host, null), 3);
        } else {
            host.dismiss();
        }
        return Unit.INSTANCE;
    }
}
