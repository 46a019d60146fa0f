package com.esri.fieldmaps.profile.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.locationprofile.BaseSpatialReferencePickerFragment;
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
    forgetApplication();
  }

  @org.junit.Before
  public void forgetApplication() {
    // The default view model factory is a static that keeps the first test's Application, so a
    // later test's view models (and the user settings they open) would read that test's files.
    org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
  }

  /** Signs in and opens the location profiles screen of the profile. */
  static NavHostFragment openProfiles() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    SignInTest.navController(activity).navigate(R.id.action_mapListFragment_to_profileContainerFragment);
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment profile = (NavHostFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
        .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.profileNavHost);
    profile.getNavController().navigate(R.id.action_profile_fragment_to_locationProfileFragment);
    shadowOf(Looper.getMainLooper()).idle();
    return profile;
  }

  @Test
  public void aTappedProfileBecomesActive() {
    NavHostFragment profile = openProfiles();
    AppSettings2 settings = SessionManager.currentUser().getUserSettings();
    settings.addLocationProfile(new LocationProfile("State Plane", SpatialReference.create(4326), SpatialReference.create(2229), null, false, null, 124));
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

  /** Adding a profile: the list's add leads through the receiver's and the map's spatial references (listed from the app's assets) to the extent, whose done asks the name and adds it to the list. */
  @Test
  public void anAddedProfileIsNamedAndListed() {
    NavHostFragment profile = openProfiles();
    ((LocationProfilesFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().addProfile();
    shadowOf(Looper.getMainLooper()).idle();
    pick(profile, R.id.ReceiverSpatialReferencePickerFragment, 4326);
    pick(profile, R.id.MapSpatialReferencePickerFragment, 3857);
    assertEquals(3857, new androidx.lifecycle.ViewModelProvider(profile.requireActivity())
        .get(app.locationprofile.LocationProfileHolderViewModel.class).locationProfile.outputSpatialReference.getWkid());
    ExtentPickerFragment extent = (ExtentPickerFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment();
    extent.toolbar.getMenu().performIdentifierAction(R.id.done, 0);
    shadowOf(Looper.getMainLooper()).idle();
    ((android.widget.EditText) extent.nameDialog.findViewById(R.id.text_alert_textinput)).setText("Survey");
    extent.nameDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(R.id.locationProfilesFragment, profile.getNavController().getCurrentDestination().getId());
    boolean listed = false;
    for (LocationProfile p : SessionManager.currentUser().getUserSettings().getLocationProfilesFlow().getValue()) listed |= "Survey".equals(p.name);
    assertTrue(listed);
  }

  /** Taps the row of wkid, then next, in the spatial reference picker that is shown, which must be the one of destination. */
  static void pick(NavHostFragment profile, int destination, int wkid) {
    assertEquals(destination, profile.getNavController().getCurrentDestination().getId());
    BaseSpatialReferencePickerFragment picker = (BaseSpatialReferencePickerFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment();
    List<SpatialReferenceItem> items = new java.util.ArrayList<>(picker.getViewModel().lazyGeographicItems.getValue());
    items.addAll(picker.getViewModel().lazyProjectedItems.getValue());
    for (SpatialReferenceItem item : items) {
      if (item.wkid == wkid) picker.getViewModel().mutableSelectedItem.setValue(new Event<>(item));
    }
    shadowOf(Looper.getMainLooper()).idle();
    picker.getToolbar().getMenu().performIdentifierAction(R.id.next, 0);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
