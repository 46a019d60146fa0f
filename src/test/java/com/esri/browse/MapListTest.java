package com.esri.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browse.BrowseSection;
import app.browse2.BrowseItem;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Browse: a signed-in user reaches the map list from the start and sees the portal's maps. */
@RunWith(RobolectricTestRunner.class)
public class MapListTest {

  static User signIn(MainActivity activity) throws InterruptedException {
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    User user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> SessionManager.INSTANCE.loadAndSignIn(portal, activity.getApplication(), continuation));
    SessionManager.INSTANCE.setUser(user);
    return user;
  }

  static NavHostFragment host(MainActivity activity) {
    return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
  }

  static Fragment current(MainActivity activity) {
    return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static List<String> titles(MapListFragment fragment) {
    List<String> titles = new ArrayList<>();
    for (BrowseSection section : fragment.getViewModel().getSections().getValue())
      for (BrowseItem<?> item : section.items) titles.add(section.header.title + "/" + item.getTitle().getValue());
    return titles;
  }

  @Test
  public void signedInUserSeesTheirMaps() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(signIn(activity));

    // As the start screen does once a user is in (StartFragment's navigateEvent observer).
    host(activity).getNavController().navigate(R.id.browse_navigation);
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }

    MapListFragment fragment = (MapListFragment) current(activity);
    List<String> titles = titles(fragment);
    assertTrue(titles.toString(), titles.contains("My maps/Hydrants"));
    assertTrue(titles.toString(), titles.contains("My maps/Valves"));
  }
}
