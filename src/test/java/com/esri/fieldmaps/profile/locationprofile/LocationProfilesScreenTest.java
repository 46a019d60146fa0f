package com.esri.fieldmaps.profile.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.locationprofile.LocationProfileListItem;
import app.session2.SessionManager;
import app.settings2.AppSettings2;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.host.Event;

/** The location profiles screen of the profile: it lists the user's profiles, and a tapped one becomes the active profile. */
@RunWith(RobolectricTestRunner.class)
public class LocationProfilesScreenTest {

  @After
  public void signOut() {
    SessionManager.INSTANCE.setUser(null);
  }

  @Test
  public void aTappedProfileBecomesActive() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    AppSettings2 settings = SessionManager.currentUser().getUserSettings();
    settings.addLocationProfile(new LocationProfile("State Plane", SpatialReference.create(4326), SpatialReference.create(2229), null, false, null, 124));
    SignInTest.navController(activity).navigate(R.id.action_mapListFragment_to_profileContainerFragment);
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment profile = (NavHostFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
        .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.profileNavHost);
    profile.getNavController().navigate(R.id.action_profile_fragment_to_locationProfileFragment);
    shadowOf(Looper.getMainLooper()).idle();
    LocationProfilesFragment screen = (LocationProfilesFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment();

    List<?> items = (List<?>) screen.getViewModel().standardItems.getValue();
    assertEquals(1, items.size());
    LocationProfileListItem statePlane = (LocationProfileListItem) items.get(0);
    assertEquals("State Plane", statePlane.name);
    statePlane.mutableMessage.setValue(new Event<>(Unit.INSTANCE));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("State Plane", settings.getProfile().name);
    assertTrue(settings.getProfile().isActive);
  }
}
