package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.beta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.session2.SessionManager;

/** Sign in from the start screen with a user/password challenge, and sign out through the prompt. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  /** Idles the main looper until the condition holds (the portal loads on the IO dispatcher). */
  public static void idleUntil(BooleanSupplier condition) {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static NavController navController(MainActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
  }

  /** Starts MainActivity and signs in as the stand-in portal's user through the start screen's primary button. */
  public static MainActivity signIn(String username, String password) {
    DefaultAuthenticationChallengeHandler.setPresetCredential(new UserCredential(username, password));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // A device without a managed configuration answers an empty bundle (Robolectric's default is null).
    shadowOf((RestrictionsManager) activity.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
    activity.findViewById(R.id.start_primary).performClick();
    idleUntil(() -> SessionManager.currentUser() != null
        && navController(activity).getCurrentDestination().getId() != R.id.start_nav_fragment);
    return activity;
  }

  @After
  public void forgetCredential() {
    DefaultAuthenticationChallengeHandler.setPresetCredential(null);
    SessionManager.INSTANCE.setUser(null);
  }

  @Test
  public void signInWithPasswordOpensTheMapList() {
    MainActivity activity = signIn("fielduser", "fieldpass");
    assertNotNull(SessionManager.currentUser());
    assertEquals("fielduser", SessionManager.currentUser().getUsername());
    assertEquals(R.id.mapListFragment, navController(activity).getCurrentDestination().getId());
    // The user is saved, so the next start restores them.
    assertEquals("fielduser", SessionManager.INSTANCE.getUserServiceStore().loadUser().getUsername());
  }

  @Test
  public void wrongPasswordSignsNobodyIn() {
    MainActivity activity = signIn("fielduser", "wrong");
    assertNull(SessionManager.currentUser());
    assertEquals(R.id.start_nav_fragment, navController(activity).getCurrentDestination().getId());
  }

  @Test
  public void signOutConfirmedReturnsToStartWithNoUser() {
    MainActivity activity = signIn("fielduser", "fieldpass");
    SessionManager.INSTANCE.requestSignOut();
    idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog prompt = ShadowDialog.getLatestDialog();
    ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> SessionManager.currentUser() == null);
    assertNull(SessionManager.currentUser());
    assertEquals(R.id.start_nav_fragment, navController(activity).getCurrentDestination().getId());
    assertNull(SessionManager.INSTANCE.getUserServiceStore().loadUser());
  }

  @Test
  public void signOutCancelledKeepsTheUserSignedIn() {
    MainActivity activity = signIn("fielduser", "fieldpass");
    SessionManager.INSTANCE.requestSignOut();
    idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idleUntil(() -> false);
    assertEquals("fielduser", SessionManager.currentUser().getUsername());
    assertEquals(R.id.mapListFragment, navController(activity).getCurrentDestination().getId());
  }

  @Test
  public void oauthRedirectGoesToTheSdkReceiverWithTheRedirectUri() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    String redirect = activity.getString(R.string.oauth_redirect_uri) + "://" + activity.getString(R.string.oauth_redirect_host);
    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect + "?code=standin")));
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(DefaultOAuthIntentReceiver.class.getName(), started.getComponent().getClassName());
    assertEquals(activity.getString(R.string.oauth_redirect_uri), started.getStringExtra("redirectUri"));
  }

  @Test
  public void invalidPortalAddressShowsTheSignInError() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    StartFragment start = (StartFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
        .getChildFragmentManager().getPrimaryNavigationFragment();
    start.getViewModel().handleEnteredUrl("not a portal", false);
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(error.isShowing());
    // An address that is no URL gets the start screen's fallback connection error.
    assertEquals(activity.getString(R.string.sign_in_error_connection_error),
        ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    assertEquals(activity.getString(R.string.sign_in_error_not_responding),
        ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    assertNull(SessionManager.currentUser());
  }
}
