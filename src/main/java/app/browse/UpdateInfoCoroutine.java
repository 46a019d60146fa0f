package app.browse;

import app.browse2.MapItemSource;
import app.session2.SessionManager;
import com.esri.account.User;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hands the download-update work for the given source to the current user's scope, not to a scope
 * owned by the view model.
 */
@sd.e_2(c = "com.esri.browse.BrowseViewModel$update$info$1$1", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateInfoCoroutine extends sd.i_2 implements yd.p_2 {

    public final MapItemSource<?> $info;
    public final BrowseViewModel this$0;

    public UpdateInfoCoroutine(BrowseViewModel browseViewModel, MapItemSource<?> mapItemSource, qd.d_2<? super UpdateInfoCoroutine> continuation) {
        super(2, (qd.d_2) continuation);
        this.this$0 = browseViewModel;
        this.$info = mapItemSource;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((UpdateInfoCoroutine) (Object) u((CoroutineScope) obj, (qd.d_2) obj2)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        return (qd.d_2<od.q_2>) (qd.d_2) new UpdateInfoCoroutine(this.this$0, this.$info, (qd.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        this.this$0.getClass();
        User user = SessionManager.currentUser();
        // With no current user, or a user whose scope is null, nothing is started and the
        // coroutine just completes.
        if (user != null) {
            kotlinx.coroutines.internal.c_2 userScope = user.scope;
            if (userScope != null) {
                aa.j_2.k(userScope, null, null, new DownloadUpdateLambda(this.this$0, this.$info, null), 3);
            }
        }
        return od.q_2.a;
    }

}
