/*
 * Suspend block that shows the sign-out prompt for pending track uploads, with its three callbacks
 * wired to one deferred. The continue callback gets the activity, the deferred and the sign-out
 * flag, and passes them to the upload view model before navigating. The other two callbacks both
 * complete the deferred with CANCEL. The block shows the dialog and returns without waiting, so
 * the answer travels only through the deferred.
 */
package com.esri.fieldmaps;

import com.esri.fieldmaps.beta.R;

import app.map.support.HandlerResult;
import app.util.AppUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainActivity$showSignOutUploadPendingPrompt$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SignOutUploadPendingPrompt extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean signOut;
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> result;

    public SignOutUploadPendingPrompt(
            MainActivity mainActivity,
            boolean signOut,
            kotlinx.coroutines.CompletableDeferred<HandlerResult> result,
            kotlin.coroutines.Continuation<? super SignOutUploadPendingPrompt> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = mainActivity;
        this.signOut = signOut;
        this.result = result;
    }

    @Override // yd.p_2
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a fresh copy through create and runs it with Unit, so the captured
        // activity, flag and deferred carry over while no state from an earlier run does.
        return ((SignOutUploadPendingPrompt) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation)
                obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // sd.i_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?>
            continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SignOutUploadPendingPrompt(this.activity, this.signOut, this.result, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // sd.i_2
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any resource is read or the dialog is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.appcompat.app.AppCompatActivity appCompatActivity = this.activity;
        String string = appCompatActivity.getResources().getString(R.string.sign_out);
        MainActivity mainActivity = this.activity;
        String string2 = mainActivity.getResources().getString(R.string.signout_upload_pending_message);
        // Only the message string is checked; a null there throws before the dialog appears.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…t_upload_pending_message)");
        kotlinx.coroutines.CompletableDeferred<HandlerResult> pendingResult = this.result;
        String string3 =
                mainActivity.getResources().getString(R.string.continue_upload);
        MainActivity mainActivity2 = this.activity;
        String string4 =
                mainActivity2.getResources().getString(R.string.cancel);
        MainActivity mainActivity3 = this.activity;
        // Arguments run title, message, continue label, cancel label, then the continue, cancel
        // and third callbacks; all three share pendingResult, so whichever callback runs decides
        // what the awaiting side receives.
        AppUtils.showAlertDialog(appCompatActivity, string, string2, string3, string4, new
                ContinueUploadAction(mainActivity3, pendingResult, this.signOut), new CancelUploadAction(pendingResult), new
                DismissUploadAction(pendingResult));

        return kotlin.Unit.INSTANCE;
    }
}
