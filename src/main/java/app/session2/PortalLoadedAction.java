package app.session2;

import com.esri.account.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the user's scope once the user's portal has loaded and the user's details, privileges
 * and portal version are refreshed from it: saves the user, so the next start restores the fresh
 * details.
 */
public final class PortalLoadedAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final User user;

    public PortalLoadedAction(User user, Continuation<? super Unit> continuation) {
        this.user = user;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SessionManager.INSTANCE.getUserServiceStore().saveUser(this.user);
        return Unit.INSTANCE;
    }
}
