package com.esri.fieldmaps.profile.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.locationprofile.BaseSpatialReferencePickerFragment;
import app.session2.SessionManager;
import app.settings2.AppSettings2;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The location profiles of the profile: added through the pickers, selected and removed from the list's rows. */
@RunWith(RobolectricTestRunner.class)
public class LocationProfilesScreenTest {

  @After
  public void signOut() {
    SessionManager.INSTANCE.setUser(null);
    forgetApplication();
  }

  @Before
  public void forgetApplication() {
    // The default view model factory is a static that keeps the first test's Application, so a
    // later test's view models (and the user settings they open) would read that test's files.
    org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
  }

  private static void idle() {
    SignInTest.idleUntil(() -> true);
  }

  private static AppSettings2 settings() {
    return SessionManager.currentUser().getUserSettings();
  }

  /** Signs in and opens the location profiles from the map list's profile, by its row. */
  static NavHostFragment openProfiles() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    activity.findViewById(R.id.profileButton).performClick();
    idle();
    NavHostFragment profile = (NavHostFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
        .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.profileNavHost);
    RecyclerView rows = screen(profile).requireView().findViewById(R.id.profileList);
    String title = activity.getString(R.string.location_settings_profile_title);
    View row = null;
    for (int position = 0; row == null && position < rows.getAdapter().getItemCount(); position++) {
      rows.scrollToPosition(position);
      idle();
      View shown = rows.findViewHolderForAdapterPosition(position).itemView;
      TextView text = shown.findViewById(R.id.titleText);
      if (text != null && title.contentEquals(text.getText())) row = shown;
    }
    row.performClick();
    idle();
    assertEquals(R.id.locationProfilesFragment, profile.getNavController().getCurrentDestination().getId());
    return profile;
  }

  private static Fragment screen(NavHostFragment profile) {
    return profile.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The shown row of the list whose text view viewId shows text, after waiting for it. */
  private static View row(RecyclerView list, int viewId, String text) {
    View[] found = new View[1];
    SignInTest.idleUntil(() -> {
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      list.layout(0, 0, 1080, list.getMeasuredHeight());
      for (int i = 0; i < list.getChildCount(); i++) {
        TextView shown = list.getChildAt(i).findViewById(viewId);
        if (shown != null && text.contentEquals(shown.getText())) found[0] = list.getChildAt(i);
      }
      return found[0] != null;
    });
    assertNotNull("no row " + text, found[0]);
    return found[0];
  }

  private static View profileRow(NavHostFragment profile, String name) {
    return row(screen(profile).requireView().findViewById(R.id.list_view), R.id.profileName, name);
  }

  private static boolean listed(String name) {
    for (LocationProfile p : settings().getLocationProfilesFlow().getValue()) if (name.equals(p.name)) return true;
    return false;
  }

  /** In the spatial reference picker shown (that of destination), types the wkid into its search, taps its row, then Next. */
  static void pick(NavHostFragment profile, int destination, int wkid) {
    assertEquals(destination, profile.getNavController().getCurrentDestination().getId());
    BaseSpatialReferencePickerFragment picker = (BaseSpatialReferencePickerFragment) screen(profile);
    ((SearchView) picker.requireView().findViewById(R.id.search_view)).setQuery(String.valueOf(wkid), false);
    View row = row(picker.requireView().findViewById(R.id.spatial_reference_list_recyclerview), R.id.spatialReferenceWkid, String.valueOf(wkid));
    assertTrue(((TextView) row.findViewById(R.id.spatialReferenceName)).getText().length() > 0);
    row.performClick();
    idle();
    assertEquals(View.VISIBLE, row.findViewById(R.id.spatialReferenceCheck).getVisibility());
    picker.getToolbar().getMenu().performIdentifierAction(R.id.next, 0);
    idle();
  }

  /** Taps the list's add, then picks the receiver's and the map's spatial references: the extent picker follows. */
  private static ExtentPickerFragment addProfile(NavHostFragment profile, int receiverWkid, int mapWkid) {
    ((LocationProfilesFragment) screen(profile)).requireView().<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar)
        .getMenu().performIdentifierAction(R.id.add, 0);
    idle();
    pick(profile, R.id.ReceiverSpatialReferencePickerFragment, receiverWkid);
    pick(profile, R.id.MapSpatialReferencePickerFragment, mapWkid);
    assertEquals(R.id.extentPickerFragment, profile.getNavController().getCurrentDestination().getId());
    return (ExtentPickerFragment) screen(profile);
  }

  /** Drags the extent picker's map by a finger, dx to the right. */
  private static void drag(MapView map, float dx) {
    long t = SystemClock.uptimeMillis();
    float x = 300, y = 400;
    map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
    map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
    map.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + dx, y, 0));
    // The picker takes the framed extent once the map has settled (it looks every 150 ms).
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
  }

  /** Types the name into the prompt that asks it and taps its positive button. */
  private static void name(String name) {
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    ((android.widget.EditText) prompt.findViewById(R.id.text_alert_textinput)).setText(name);
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  /** Taps the item titled title of the popup the list shows. */
  private static void tap(PopupMenu menu, String title) {
    for (int i = 0; i < menu.getMenu().size(); i++) {
      MenuItem item = menu.getMenu().getItem(i);
      if (title.equals(item.getTitle().toString())) {
        menu.getMenu().performIdentifierAction(item.getItemId(), 0);
        idle();
        return;
      }
    }
    throw new AssertionError("no menu item " + title);
  }

  /**
   * The job: a profile between two datums is added through the pickers (the receiver's and the map's
   * spatial references, the extent framed on the map, the transformation), named, tapped to become
   * the active one, and after the default is selected again, removed from its row's menu.
   */
  @Test
  public void aProfileIsAddedSelectedAndRemoved() {
    NavHostFragment profile = openProfiles();
    LocationProfilesFragment list = (LocationProfilesFragment) screen(profile);
    String defaultName = list.getString(R.string.location_profile_default_name);
    assertEquals(defaultName, ((TextView) list.requireView().findViewById(R.id.title)).getText().toString());

    ExtentPickerFragment extent = addProfile(profile, 4326, 26910);
    drag(extent.getMapView(), 200);
    Envelope framed = extent.getMapView().getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY).getTargetGeometry().getExtent();
    extent.toolbar.getMenu().performIdentifierAction(R.id.next, 0);
    idle();
    assertEquals(R.id.TransformationPickerFragment, profile.getNavController().getCurrentDestination().getId());
    TransformationPickerFragment transformations = (TransformationPickerFragment) screen(profile);
    RecyclerView rows = transformations.requireView().findViewById(R.id.datum_transformation_list_recyclerview);
    SignInTest.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
    String first = ((app.locationprofile.DatumTransformationItem) ((TransformationPickerFragment.TransformationAdapter) rows.getAdapter()).getItem(0)).name;
    View row = row(rows, R.id.transformationName, app.locationprofile.DatumTransformationText.formatTransformationName(
        ((TransformationPickerFragment.TransformationAdapter) rows.getAdapter()).getItem(0).datumTransformation));
    row.performClick();
    idle();
    assertTrue(transformations.toolbar.getMenu().findItem(R.id.done).isEnabled());
    transformations.toolbar.getMenu().performIdentifierAction(R.id.done, 0);
    idle();
    name("Survey");

    assertEquals(R.id.locationProfilesFragment, profile.getNavController().getCurrentDestination().getId());
    LocationProfile saved = null;
    for (LocationProfile p : settings().getLocationProfilesFlow().getValue()) if ("Survey".equals(p.name)) saved = p;
    assertEquals(4326, saved.inputSpatialReference.getWkid());
    assertEquals(26910, saved.outputSpatialReference.getWkid());
    assertEquals(first, saved.datumTransformation.getName());
    Envelope stored = (Envelope) GeometryEngine.project(saved.extent, framed.getSpatialReference());
    assertEquals(framed.getXMin(), stored.getXMin(), 1.0);
    assertEquals(framed.getYMax(), stored.getYMax(), 1.0);

    // A tap on its row makes it the active profile, shown above the list.
    profileRow(profile, "Survey").performClick();
    idle();
    assertEquals("Survey", settings().getProfile().name);
    assertEquals("Survey", ((TextView) screen(profile).requireView().findViewById(R.id.title)).getText().toString());

    // The active profile can't be removed: the default is selected again, then Survey's menu removes it.
    profileRow(profile, defaultName).performClick();
    idle();
    assertTrue(settings().getProfile().isDefault());
    profileRow(profile, "Survey").findViewById(R.id.profileMoreButton).performClick();
    idle();
    tap(((LocationProfilesFragment) screen(profile)).popupMenu, list.getString(R.string.remove_popupmenu_item));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(!listed("Survey"));
  }

  /** Between spatial references of one datum there is no transformation to pick: the extent's done names the profile. */
  @Test
  public void aProfileOfOneDatumIsNamedAtTheExtent() {
    NavHostFragment profile = openProfiles();
    ExtentPickerFragment extent = addProfile(profile, 4326, 3857);
    assertTrue(extent.toolbar.getMenu().findItem(R.id.done).isVisible());
    extent.toolbar.getMenu().performIdentifierAction(R.id.done, 0);
    idle();
    name("Web");

    assertEquals(R.id.locationProfilesFragment, profile.getNavController().getCurrentDestination().getId());
    profileRow(profile, "Web");
    LocationProfile saved = null;
    for (LocationProfile p : settings().getLocationProfilesFlow().getValue()) if ("Web".equals(p.name)) saved = p;
    assertEquals(3857, saved.outputSpatialReference.getWkid());
    assertNull(saved.datumTransformation);
  }

  /** A profile's menu opens its details, whose remove (once confirmed) takes it off the list. */
  @Test
  public void aProfileRemovedFromItsDetailsLeavesTheList() {
    NavHostFragment profile = openProfiles();
    settings().addLocationProfile(new LocationProfile("State Plane", SpatialReference.create(4326), SpatialReference.create(2229), null, false, null, 124));
    idle();
    profileRow(profile, "State Plane").findViewById(R.id.profileMoreButton).performClick();
    idle();
    LocationProfilesFragment list = (LocationProfilesFragment) screen(profile);
    tap(list.popupMenu, list.getString(R.string.details_popupmenu_item));
    assertEquals(R.id.locationProfileDetailFragment, profile.getNavController().getCurrentDestination().getId());
    View details = screen(profile).requireView();
    ((androidx.appcompat.widget.Toolbar) details.findViewById(R.id.profile_toolbar)).getMenu().performIdentifierAction(R.id.remove, 0);
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();

    assertEquals(R.id.locationProfilesFragment, profile.getNavController().getCurrentDestination().getId());
    assertTrue(!listed("State Plane"));
  }

  /** The extent picker's GPS tool: with location allowed and on, a tap makes the location display recenter. */
  @Test
  public void theExtentPickersGpsToolRecenters() {
    NavHostFragment profile = openProfiles();
    shadowOf(profile.requireActivity().getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf((android.location.LocationManager) profile.requireContext().getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    ExtentPickerFragment extent = addProfile(profile, 4326, 3857);
    extent.requireView().findViewById(R.id.gps_tool_button).performClick();
    idle();

    assertEquals(com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.RECENTER, extent.locationDisplay.getAutoPanMode());
  }
}
