/*
 * Delivers credential change events to the CredentialChangedListener held by the base class,
 * either directly or by posting to a Handler.
 */
package com.esri.arcgisruntime.internal.security;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

import app.dispatch.DispatchTask;

public final class CredentialChangedNotifier extends CredentialListenerBase {
	private Handler mHandler;

	public CredentialChangedNotifier(CredentialChangedListener listener) {
		super(listener);

		// new Handler() binds to the calling thread's looper, so only notifiers built on the main
		// thread get a handler. Notifiers built elsewhere call the listener directly on whatever
		// thread raised the event.
		if (ThreadChecker.isMainThread()) {
			mHandler = new Handler();
		}
	}

	public static void deliverChange(CredentialChangedNotifier notifier, CredentialChangedEvent event) {
		notifier.dispatchChange(event);
	}

	// Events raised off the main thread are posted back to the thread that created the notifier.
	@Override
	public void notifyChanged(final CredentialChangedEvent event) {
		if (mHandler != null && !ThreadChecker.isMainThread()) {
			mHandler.post(new DispatchTask(10, this, event));
		} else {
			listener.credentialChanged(event);
		}
	}

	private void dispatchChange(CredentialChangedEvent event) {
		listener.credentialChanged(event);
	}
}
