/*
 * Signs in, puts a map among the cached favorites and hands the app an open link naming that map
 * and a bookmark it lacks. It then waits for an AlertDialog whose message is the
 * bookmark-not-found text. The signed-in user and any pending link actions are cleared after each
 * test.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.SignInTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.offline.FavoriteCache;
import app.session2.SessionManager;
import applink.AppLinkHandler;
import applinks.PendingActions;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.beta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The map screen shows the errors its view model reports. */
@RunWith(RobolectricTestRunner.class)
public class MapAlertTest {

  @After
  public void signOut() {
    // Clearing the user and the queued link actions keeps one test's state out of the next.
    SessionManager.INSTANCE.setUser(null);
    PendingActions.clear();
  }

  /** An app link to a bookmark the linked map lacks opens the map and says it cannot go there. */
  @Test
  public void aLinkToAMissingBookmarkShowsWhy() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    FavoriteCache.add(new PortalItem(SessionManager.currentUser().getPortal(), "map0001"));
    AppLinkHandler.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=open&itemID=map0001&bookmark=Nowhere")));
    String why = activity.getString(R.string.bookmark_not_found_message);
    idleUntil(() -> why.equals(message()));
    assertEquals(why, message());
  }

  static String message() {
    // Returns null unless the latest dialog is an AlertDialog with a message view, so idleUntil
    // keeps waiting while another dialog, or none, is shown.
    AlertDialog alert = ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    TextView text = alert == null ? null : alert.findViewById(android.R.id.message);
    return text == null ? null : text.getText().toString();
  }
}
