package app.session2;

import com.esri.account.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserRefresher {
	/**
	 * Suspending call: it returns Unit or the coroutine suspended marker.
	 */
	Object refreshUser(final User user, final Continuation<? super Unit> continuation);
}
