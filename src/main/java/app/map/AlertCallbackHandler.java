/*
 * Stateless alert-button callback, shared through INSTANCE, that opens the app's settings screen
 * when the positive button is pressed and ignores every other button. It returns Unit in every
 * case.
 */
package app.map;

import app.dialog.ButtonType;
import app.dialog.host.PermissionHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertCallbackHandler extends Lambda implements Function1 {
    public static final AlertCallbackHandler INSTANCE = new AlertCallbackHandler();

    public AlertCallbackHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ButtonType alertCallbackType = (ButtonType) o;
        Intrinsics.checkNotNullParameter(alertCallbackType, "alertCallbackType");

        if (alertCallbackType == ButtonType.Positive) PermissionHelper.INSTANCE.openAppSettings();
        return Unit.INSTANCE;
    }
}
