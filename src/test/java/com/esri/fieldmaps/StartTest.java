/*
 * Starts the app under Robolectric and checks the start screen. One test confirms the manifest's
 * Application type, and that MainActivity lands on the start destination with its primary sign-in
 * button showing. The other opens MainActivity with a VIEW intent for a markup file while nobody
 * is signed in. That path needs two things done before the activity is built: the user in
 * SessionManager cleared and AppConfig's static resolver list emptied. It then idles the main
 * looper until the alert appears, and clicks through it.
 */
package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import app.map.support.AppConfig;
import app.session2.SessionManager;

/** The start: the manifest's Application comes up, MainActivity shows the start screen's sign-in choices. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void mainActivityShowsTheStartScreen() {
    // RuntimeEnvironment hands back the Application Robolectric created from the manifest before
    // any activity exists.
    assertTrue(RuntimeEnvironment.getApplication() instanceof FieldMapsApplication);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs pending main-looper work so the navigation graph has settled on its start destination
    // before it is read.
    shadowOf(Looper.getMainLooper()).idle();

    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    // The host's current destination must be the start fragment itself, not a screen reached after
    // it.
    assertEquals(R.id.start_nav_fragment, host.getNavController().getCurrentDestination().getId());
    TextView signIn = activity.findViewById(R.id.start_primary);
    assertEquals(View.VISIBLE, signIn.getVisibility());
    assertEquals(activity.getString(R.string.start_primary_button), signIn.getText().toString());
  }

  @Test
  public void sharedMarkupBeforeSignInSaysSoAndTheStartScreenGoesOn() throws Exception {
    // With no user set, the import cannot proceed and the not-signed-in message is expected below.
    SessionManager.INSTANCE.setUser(null);
    // Earlier tests' activities are never destroyed here, so their screens stay registered for links and would
    // take this one first: only this start's screens take it.
    Field resolvers = AppConfig.class.getDeclaredField("resolvers");
    resolvers.setAccessible(true);
    ((List<?>) resolvers.get(null)).clear();
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.json");
    // A minimal markup document: a version and one named layer with no elements.
    Files.writeString(file.toPath(), "{\"version\":\"1.1\",\"layer\":{\"name\":\"Walk\",\"elements\":[]}}");
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file), RuntimeEnvironment.getApplication(), MainActivity.class);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
    // The dialog shows asynchronously, so the loop idles until the latest dialog exists and is
    // showing, rather than idling once.
    SignInTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.import_markup_not_signed_in_message),
        ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    // The positive button must close the dialog without leaving the start screen.
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(alert.isShowing());
    // The start screen goes on: its second choice opens the portal address prompt.
    activity.findViewById(R.id.start_secondary).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.portalUrlInput));
  }
}
