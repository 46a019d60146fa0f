package com.esri.fieldmaps;

import com.esri.fieldmaps.beta.R;

import app.map.support.HandlerResult;
import app.util.AppUtils;

/**
 * Shows the sign-out prompt for uploads that are still pending. Cancel and dismiss both complete
 * result with CANCEL; continue passes result on to the upload view model.
 */
@sd.e_2(c = "com.esri.fieldmaps.MainActivity$showSignOutUploadPendingPrompt$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SignOutUploadPendingPrompt extends sd.i_2 implements yd.p_2 {
    public final MainActivity activity;
    public final boolean signOut;
    public final kotlinx.coroutines.q_2<HandlerResult> result;

    public SignOutUploadPendingPrompt(
            MainActivity mainActivity,
            boolean signOut,
            kotlinx.coroutines.q_2<HandlerResult> result,
            qd.d_2<? super SignOutUploadPendingPrompt> continuation) {
        super(2, (qd.d_2) continuation);
        this.activity = mainActivity;
        this.signOut = signOut;
        this.result = result;
    }

    @Override // yd.p_2
    public final Object p(Object obj, Object obj2) {
        return ((SignOutUploadPendingPrompt) (Object) u((kotlinx.coroutines.d0_2) obj, (qd.d_2)
                obj2)).y(od.q_2.a);
    }

    @Override // sd.i_2
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?>
            continuation) {
        // Each run gets a new instance holding the same activity, flag and result.
        return (qd.d_2<od.q_2>) (qd.d_2) new SignOutUploadPendingPrompt(this.activity, this.signOut, this.result, (qd.d_2) continuation);
    }

    @Override // sd.i_2
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        // Nothing here suspends. The dialog is shown and the body returns at once, without waiting
        // for a choice.
        androidx.activity.k_2.N(obj);
        androidx.appcompat.app.c_2 appCompatActivity = this.activity;
        String string = appCompatActivity.getResources().getString(R.string.sign_out);
        MainActivity mainActivity = this.activity;
        String string2 = mainActivity.getResources().getString(R.string.signout_upload_pending_message);
        zd.j_2.d(string2, "resources.getString(R.st…t_upload_pending_message)");
        kotlinx.coroutines.q_2<HandlerResult> pendingResult = this.result;
        String string3 =
                mainActivity.getResources().getString(R.string.continue_upload);
        MainActivity mainActivity2 = this.activity;
        String string4 =
                mainActivity2.getResources().getString(R.string.cancel);
        MainActivity mainActivity3 = this.activity;
        // Dismiss gets its own action, yet it sets the same CANCEL as the cancel button. Either
        // way out of the dialog therefore delivers one HandlerResult.
        AppUtils.showAlertDialog(appCompatActivity, string, string2, string3, string4, new
                ContinueUploadAction(mainActivity3, pendingResult, this.signOut), new CancelUploadAction(pendingResult), new
                DismissUploadAction(pendingResult));

        return od.q_2.a;
    }
}
