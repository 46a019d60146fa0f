// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver.
package com.esri.arcgisruntime.security;

import android.app.Activity;
import android.os.Bundle;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

/** Receives the OAuth redirect; the stand-in has no browser sign-in waiting on it, so it just closes. */
public class DefaultOAuthIntentReceiver extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }

  /** The callback the SDK's internal listener relays a finished token request through. */
  public static void a(DefaultOAuthIntentReceiver receiver, ListenableFuture<?> future) {
    receiver.finish();
  }
}
