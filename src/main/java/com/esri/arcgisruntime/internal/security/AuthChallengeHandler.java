/*
 * Turns an authentication challenge into a credential by showing either the system certificate
 * picker or a dialog fragment chosen by a layout ID. It then blocks the caller on mLock until a
 * local broadcast named arcgis_auth_challenge_complete reaches CertificateReceiver. The receiver
 * copies the dialog's result into mResults and notifies the lock. A broadcast that carries
 * pick_certificate restarts the system picker instead.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.security.KeyChain;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.CertificateCredential;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class AuthChallengeHandler {
	private final Activity mContext;
	private AuthDialogFragment mDialogFrag;
	/**
	 * Holds the result passed from the picker callback or the receiver to the waiting thread. It
	 * stays null when no alias is picked below Q or when a key lookup throws.
	 */
	private Object mResults;
	private final Object mLock = new Object();

	public AuthChallengeHandler(Activity context) {
		mContext = context;
	}

	// Shows the UI for the challenge and blocks until the receiver signals completion.
	public Object awaitCredential(AuthenticationChallenge challenge, int kind) {
		// This must run off the main thread. LocalBroadcastManager delivers to the receiver on the
		// main thread, and signalResult there needs this lock, which is released only inside wait.
		synchronized (mLock) {
			CertificateReceiver receiver = new CertificateReceiver(challenge);
			LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver,
					new IntentFilter("arcgis_auth_challenge_complete"));

			// Certificate challenges go straight to the system picker on Q and later, or when the
			// device has a secure lock screen. For example, an older device with no screen lock
			// gets LegacyCertDialogFragment instead.
			if (kind == R.layout.arcgisruntime_cert_dialog
					&& (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isDeviceSecured())) {
				chooseCertificate(challenge);
			} else {
				mDialogFrag = createDialogFragment(kind);
				mDialogFrag.init(kind, challenge);
				mDialogFrag.show(mContext.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
			}

			try {
				mLock.wait();
			} catch (InterruptedException e) {
				// After an interrupt the flag is restored, and whatever mResults holds at that
				// moment is returned.
				Thread.currentThread().interrupt();
			}

			Object retVal = mResults;
			// Clearing both fields keeps a later challenge from seeing this challenge's result or
			// dialog.
			mResults = null;
			mDialogFrag = null;

			LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
			return retVal;
		}
	}

	private void chooseCertificate(AuthenticationChallenge challenge) {
		KeyChain.choosePrivateKeyAlias(mContext, (alias) -> {
			try {
				boolean signalComplete = true;
				if (alias != null) {
					X509Certificate[] chain = KeyChain.getCertificateChain(mContext, alias);
					PrivateKey key = KeyChain.getPrivateKey(getContext(), alias);

					mResults = new CertificateCredential(alias, key, chain);
				}
				else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					// No alias was picked: fall back to the certificate dialog, which signals completion itself.
					int kind = R.layout.arcgisruntime_cert_dialog;
					mDialogFrag = createDialogFragment(kind);
					mDialogFrag.init(kind, challenge);
					mDialogFrag.show(mContext.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
					signalComplete = false;
				}

				if (signalComplete) {
					LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("arcgis_auth_challenge_complete"));
				}
			} catch (Exception e) {
				LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("arcgis_auth_challenge_complete"));
			} catch (Throwable e) {
				LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("arcgis_auth_challenge_complete"));
				throw e;
			}
		}, null, null, challenge.getRemoteResource().getUri(), -1, null);
	}

	private AuthDialogFragment createDialogFragment(int kind) {
		if (kind == R.layout.arcgisruntime_cred_dialog) {
			return new CredentialDialogFragment();
		}
		if (kind == R.layout.arcgisruntime_selfsigned_dialog) {
			return new CheckedTextHelper();
		}
		if (kind == R.layout.arcgisruntime_cert_dialog) {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new CertDialogFragment() : new LegacyCertDialogFragment();
		}
		return null;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Reports false when no KeyguardManager service is available.
	 */
	private boolean isDeviceSecured() {
		boolean hasPassword = false;

		KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager != null) {
			hasPassword = keyguardManager.isKeyguardSecure();
		}

		return hasPassword;
	}

	private void signalResult() {
		synchronized (mLock) {
			mLock.notify();
		}
	}

	public class CertificateReceiver extends BroadcastReceiver {
		AuthenticationChallenge challenge;

		public CertificateReceiver(AuthenticationChallenge challenge) {
			this.challenge = challenge;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getBooleanExtra("pick_certificate", false)) {
				chooseCertificate(challenge);
			} else {
				// The legacy fragment's result is skipped so that a credential already stored by
				// chooseCertificate is kept.
				if (mDialogFrag != null && !(mDialogFrag instanceof LegacyCertDialogFragment)) {
					mResults = mDialogFrag.getResult();
				}

				signalResult();
			}
		}
	}
}
