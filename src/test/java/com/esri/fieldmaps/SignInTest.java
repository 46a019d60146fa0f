package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver;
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

/** Sign in from the start screen through the user name / password prompt, and sign out from the profile. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  /** When a wait for work on other threads gives up: a minute from now, however busy the machine. */
  public static long deadline() {
    return System.nanoTime() + 60_000_000_000L;
  }

  /** Idles the main looper until the condition holds (the portal loads on the IO dispatcher). */
  public static void idleUntil(BooleanSupplier condition) {
    for (long until = deadline(); !condition.getAsBoolean() && System.nanoTime() < until; ) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static NavController navController(MainActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
  }

  /** Starts MainActivity (no user left in the process) with a device that has no managed configuration. */
  private static MainActivity start() {
    SessionManager.INSTANCE.setUser(null);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // A device without a managed configuration answers an empty bundle (Robolectric's default is null).
    shadowOf((RestrictionsManager) activity.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
    return activity;
  }

  /** The user name / password prompt on screen other than the one given, or null. */
  private static AlertDialog credentialPrompt(Dialog other) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != other && dialog instanceof AlertDialog && dialog.isShowing()
        && dialog.findViewById(R.id.arcgisruntime_cred_username) != null ? (AlertDialog) dialog : null;
  }

  /** Waits for the sign-in prompt (a new one after the given dialog), types into it and taps Sign in. */
  private static AlertDialog typeCredential(Dialog previous, String username, String password) {
    idleUntil(() -> credentialPrompt(previous) != null);
    AlertDialog prompt = credentialPrompt(previous);
    ((EditText) prompt.findViewById(R.id.arcgisruntime_cred_username)).setText(username);
    ((EditText) prompt.findViewById(R.id.arcgisruntime_cred_password)).setText(password);
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    return prompt;
  }

  /** Starts MainActivity and signs in as the stand-in portal's user: the start screen's primary button, then the prompt. */
  public static MainActivity signIn(String username, String password) {
    MainActivity activity = start();
    activity.findViewById(R.id.start_primary).performClick();
    typeCredential(null, username, password);
    idleUntil(() -> SessionManager.currentUser() != null
        && navController(activity).getCurrentDestination().getId() != R.id.start_nav_fragment);
    return activity;
  }

  /** Taps the map list's entry to the profile, then the profile's row with this title. */
  private static void tapProfileRow(MainActivity activity, int title) {
    activity.findViewById(R.id.profileButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.profileList);
    String text = activity.getString(title);
    for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
      list.scrollToPosition(position);
      shadowOf(Looper.getMainLooper()).idle();
      RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
      TextView rowTitle = row == null ? null : row.itemView.findViewById(R.id.titleText);
      if (rowTitle != null && text.contentEquals(rowTitle.getText())) {
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no profile row " + text);
  }

  @After
  public void forgetUser() {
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
  public void signInSetsTheOrganizationSentWithAnalytics() {
    signIn("fielduser", "fieldpass");
    // The stand-in portal's organization id.
    assertEquals("standin0000000001", analytics.Analytics.INSTANCE.getOrganization());
  }

  @Test
  public void wrongPasswordIsRefusedInThePromptAndCancellingSignsNobodyIn() {
    MainActivity activity = start();
    activity.findViewById(R.id.start_primary).performClick();
    AlertDialog first = typeCredential(null, "fielduser", "wrong");
    idleUntil(() -> credentialPrompt(first) != null);
    AlertDialog again = credentialPrompt(first);
    // The prompt comes back and says the last user name or password was wrong.
    assertEquals(activity.getString(R.string.password_alert_dialog_entered_wrong_message_format, "https://www.arcgis.com"),
        ((TextView) again.findViewById(R.id.arcgisruntime_cred_message)).getText().toString());
    again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idleUntil(() -> activity.findViewById(R.id.start_primary).getVisibility() == View.VISIBLE);
    assertNull(SessionManager.currentUser());
    assertEquals(R.id.start_nav_fragment, navController(activity).getCurrentDestination().getId());
    // A cancelled prompt is no error: nothing else is shown and the start screen offers its choices again.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.start_primary).getVisibility());
  }

  @Test
  public void continueAsksForThePortalAddressAndSignsInThere() {
    MainActivity activity = start();
    activity.findViewById(R.id.start_secondary).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog address = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText input = address.findViewById(R.id.portalUrlInput);
    // OK waits for an address.
    assertFalse(address.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    input.setText("portal.example.com/portal");
    address.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    typeCredential(address, "fielduser", "fieldpass");
    idleUntil(() -> SessionManager.currentUser() != null
        && navController(activity).getCurrentDestination().getId() == R.id.mapListFragment);
    assertEquals("https://portal.example.com/portal", SessionManager.currentUser().portalUrl);
  }

  @Test
  public void aSignedInUserGoesStraightToTheMapListOnTheNextStart() {
    signIn("fielduser", "fieldpass");
    MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
    idleUntil(() -> navController(next).getCurrentDestination().getId() == R.id.mapListFragment);
    assertEquals(R.id.mapListFragment, navController(next).getCurrentDestination().getId());
    assertNull(credentialPrompt(null));
  }

  @Test
  public void signOutFromTheProfileReturnsToAStartScreenThatSignsInAgain() {
    MainActivity activity = signIn("fielduser", "fieldpass");
    tapProfileRow(activity, R.string.sign_out);
    idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog prompt = ShadowDialog.getLatestDialog();
    ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> SessionManager.currentUser() == null);
    idleUntil(() -> navController(activity).getCurrentDestination().getId() == R.id.start_nav_fragment);
    assertNull(SessionManager.currentUser());
    assertNull(SessionManager.INSTANCE.getUserServiceStore().loadUser());
    // The start screen shows its choices again, and its primary button signs in again.
    View primary = activity.findViewById(R.id.start_primary);
    idleUntil(() -> primary.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, primary.getVisibility());
    primary.performClick();
    typeCredential(prompt, "fielduser", "fieldpass");
    idleUntil(() -> SessionManager.currentUser() != null
        && navController(activity).getCurrentDestination().getId() == R.id.mapListFragment);
    assertEquals("fielduser", SessionManager.currentUser().getUsername());
  }

  @Test
  public void signOutCancelledKeepsTheUserSignedIn() throws InterruptedException {
    MainActivity activity = signIn("fielduser", "fieldpass");
    tapProfileRow(activity, R.string.sign_out);
    idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // a while (four seconds), and the user is still signed in
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(20);
    }
    assertEquals("fielduser", SessionManager.currentUser().getUsername());
    assertEquals(R.id.profileContainerFragment, navController(activity).getCurrentDestination().getId());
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
    MainActivity activity = start();
    activity.findViewById(R.id.start_secondary).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog address = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) address.findViewById(R.id.portalUrlInput)).setText("not a portal");
    address.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> ShadowDialog.getLatestDialog() != address && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
    assertNotSame(address, error);
    // An address that is no URL gets the start screen's fallback connection error.
    assertEquals(activity.getString(R.string.sign_in_error_connection_error),
        ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    assertEquals(activity.getString(R.string.sign_in_error_not_responding),
        ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    assertNull(SessionManager.currentUser());
  }
}
