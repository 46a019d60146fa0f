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

  /** Editing a profile: its menu's details opens the detail screen, whose remove (once confirmed) takes it off the list. */
  @Test
  public void aProfileRemovedFromItsDetailsLeavesTheList() {
    NavHostFragment profile = openProfiles();
    AppSettings2 settings = SessionManager.currentUser().getUserSettings();
    settings.addLocationProfile(new LocationProfile("State Plane", SpatialReference.create(4326), SpatialReference.create(2229), null, false, null, 124));
    shadowOf(Looper.getMainLooper()).idle();
    LocationProfilesFragment screen = (LocationProfilesFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment();
    ((LocationProfileListItem) ((List<?>) screen.getViewModel().standardItems.getValue()).get(0)).mutableViewState.setValue(new Event<>(screen.requireView()));
    shadowOf(Looper.getMainLooper()).idle();
    screen.popupMenu.getMenu().performIdentifierAction(0, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.locationProfileDetailFragment, profile.getNavController().getCurrentDestination().getId());
    android.view.View details = profile.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    ((androidx.appcompat.widget.Toolbar) details.findViewById(R.id.profile_toolbar)).getMenu().performIdentifierAction(R.id.remove, 0);
    shadowOf(Looper.getMainLooper()).idle();
    ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(R.id.locationProfilesFragment, profile.getNavController().getCurrentDestination().getId());
    for (LocationProfile p : settings.getLocationProfilesFlow().getValue()) assertTrue(!"State Plane".equals(p.name));
  }

  /** The extent picker's GPS tool: with location allowed and on, a tap makes the location display recenter. */
  @Test
  public void theExtentPickersGpsToolRecenters() {
    NavHostFragment profile = openProfiles();
    shadowOf(profile.requireActivity().getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf((android.location.LocationManager) profile.requireContext().getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    ((LocationProfilesFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().addProfile();
    shadowOf(Looper.getMainLooper()).idle();
    pick(profile, R.id.ReceiverSpatialReferencePickerFragment, 4326);
    pick(profile, R.id.MapSpatialReferencePickerFragment, 3857);
    ExtentPickerFragment extent = (ExtentPickerFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment();
    extent.requireView().findViewById(R.id.gps_tool_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.RECENTER, extent.locationDisplay.getAutoPanMode());
  }

  /** Between spatial references of two datums the extent leads on to the transformation picker; the picked transformation goes with the named profile. */
  @Test
  public void aPickedTransformationIsSavedWithTheProfile() throws Exception {
    NavHostFragment profile = openProfiles();
    ((LocationProfilesFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().addProfile();
    shadowOf(Looper.getMainLooper()).idle();
    pick(profile, R.id.ReceiverSpatialReferencePickerFragment, 4326);
    pick(profile, R.id.MapSpatialReferencePickerFragment, 26910);
    ((ExtentPickerFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment()).toolbar.getMenu().performIdentifierAction(R.id.next, 0);
    shadowOf(Looper.getMainLooper()).idle();
    TransformationPickerFragment picker = (TransformationPickerFragment) profile.getChildFragmentManager().getPrimaryNavigationFragment();
    for (int i = 0; i < 100 && picker.getPickerViewModel().transformationItems.getValue() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    app.locationprofile.DatumTransformationItem item = picker.getPickerViewModel().transformationItems.getValue().get(0);
    picker.getPickerViewModel().onItemClicked(item, item.datumTransformation, picker.requireActivity().getApplication());
    shadowOf(Looper.getMainLooper()).idle();
    picker.toolbar.getMenu().performIdentifierAction(R.id.done, 0);
    shadowOf(Looper.getMainLooper()).idle();
    androidx.appcompat.app.AlertDialog name = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((android.widget.EditText) name.findViewById(R.id.text_alert_textinput)).setText("Survey");
    name.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    LocationProfile saved = null;
    for (LocationProfile p : SessionManager.currentUser().getUserSettings().getLocationProfilesFlow().getValue()) if ("Survey".equals(p.name)) saved = p;
    assertEquals(item.datumTransformation, saved.datumTransformation);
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
