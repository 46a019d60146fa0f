/*
 * Holds the suspended state of SessionManager.generateAnonymousUser: the value it resumes with,
 * the label marking where execution stopped, and a User kept across the suspension.
 */
package app.session2;

import com.esri.account.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.account.UserService", f = "UserService.kt", l = 127, m = "generateAnonymousUser")
public final class AnonymousUserContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public User user;
	public final SessionManager service;

	public AnonymousUserContinuation(SessionManager session, Continuation<? super AnonymousUserContinuation> continuation) {
		super((Continuation)continuation);
		this.service = session;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the sign bit follows the Kotlin coroutine convention for marking this frame as
		// resumed; the method is then re-entered with this object as its continuation.
		this.label |= Integer.MIN_VALUE;
		return this.service.generateAnonymousUser(null, null, this);
	}
}
