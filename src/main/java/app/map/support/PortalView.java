package app.map.support;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import functions.ActionSupplier;
import kotlin.jvm.functions.Function1;

import kotlinbase.Unit2;

/**
 * UI surface driven by portal work: progress, auth state, errors, dialogs, actions and activity
 * launches.
 */
public interface PortalView {
    void clearState();

    void startActivityIntent(Intent intent);

    void showProgress();

    void showState(AuthState state);

    void showError(PortalError error);

    void hideProgress();

    void showAction(ActionSupplier<Unit2> supplier);

    boolean isEnabled(int result);

    /**
     * onDismiss receives a continuation, so the dismiss handler itself may suspend.
     */
    void showDialog(String title, String message, boolean cancelable, String buttonText,
            Function1<? super Continuation<? super Unit2>, ? extends Object> onDismiss);

    Object fetchResult(String url, Continuation<? super HandlerResult> continuation);

    void refresh();

    Object awaitResult(Continuation<? super HandlerResult> continuation);
}
