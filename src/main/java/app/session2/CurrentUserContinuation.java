/*
 * Holds the suspended state of SessionManager.generateCurrentUserFromPortal: the value it resumes
 * with, the label marking the suspension point, and a User kept across it.
 */
package app.session2;

import com.esri.account.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.account.UserService", f = "UserService.kt", l = 121, m = "generateCurrentUserFromPortal")
public final class CurrentUserContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public User user;
	public final SessionManager service;

	public CurrentUserContinuation(final SessionManager service, final Continuation<? super CurrentUserContinuation> continuation) {
		super((Continuation)continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit flags this frame as resumed under the Kotlin coroutine convention; the
		// method is then re-entered with null arguments and this object as its continuation.
		this.label |= Integer.MIN_VALUE;
		return this.service.generateCurrentUserFromPortal(null, null, this);
	}
}
