/*
 * Drives dropped pins on an opened map. dropPin synthesizes a long press that places a pin, and
 * returns the pin's page from the bottom sheet; the tests then check that page's Details and
 * Results tabs. locate stores a simulated GPS device in the current user's settings and taps the
 * GPS tool, so tests that need a device position call it after opening a map with location.
 * Location state lives in the shared AppGlobals session, so stopLocation clears the provider after
 * every test. Waits go through SignInTest.idleUntil, with one-element arrays that let lambdas hand
 * back the view or fragment they found.
 */
package com.esri.fieldmaps.droppedpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.content.ClipboardManager;
import android.location.Location;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import app.identify3.ResultPage;
import app.location.AppGlobals;
import app.location.LocationReceiversTest;
import app.map.OpenMapTest;
import app.session2.SessionManager;

import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Dropped pin: a long press on the map drops a pin whose page opens on its details; its Results tab lists what lies under it. */
@RunWith(RobolectricTestRunner.class)
public class DroppedPinTest {

  @After
  public void stopLocation() {
    // Tests that never opened location leave the session uninitialized, hence the guard; clearing
    // the provider and idling stops any receiver before the next test.
    if (AppGlobals.session.isInitialized()) AppGlobals.getSession().setCurrentProvider(null);
    LocationReceiversTest.idle();
  }

  @Test
  public void aLongPressDropsAPinWhoseResultsTabListsWhatLiesUnderIt() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    DroppedPinFragment pin = dropPin(map, IdentifyResultListTest.HYDRANT);
    // The pin's point comes back from a screen pixel, so it is checked to within 10 map units of
    // the expected coordinates.
    assertEquals(-13045600, pin.getViewModel().point.getX(), 10);
    assertEquals(4036400, pin.getViewModel().point.getY(), 10);
    TabLayout tabs = pin.requireView().findViewById(R.id.tabLayout);
    // The page opens on tab 0, and the view model's current page agrees that it is Details.
    assertEquals(0, tabs.getSelectedTabPosition());
    assertEquals(ResultPage.DetailsResultPage.INSTANCE, pin.getViewModel().resultPagesLive.getValue());

    IdentifyResultListFragment list = IdentifyResultListTest.showResultsTab(pin);
    // The listed rows serve as the failure message, so a miss shows what was actually there.
    assertTrue(IdentifyResultListTest.rows(list).toString(), IdentifyResultListTest.rows(list).contains("Hydrant H-1"));
  }

  /** A receiver at 34.056086N, 117.195695W gives the device's location (the GPS tool). */
  public static void locate(MainFragment screen) {
    // The position is given as a latitude-longitude string; the shorts 12 and 9 are the satellite
    // counts that GPS details shows as "9 of 12".
    SessionManager.currentUser().getUserSettings().saveGpsDevice(new SimulatedGpsDevice("Simulated", 0f, false, "34.056086N, 117.195695W", 1,
        120.0, 1.0, 5.0, 0.0, 0.0, 1.5f, 0.8f, 1.2f, (short) 12, (short) 9, 0f, -1, Float.NaN, NmeaFixType.STANDARD, NmeaAccuracyType.GST));
    // Tapping the GPS tool starts the device just saved as the location source.
    LocationReceiversTest.tapGpsTool(screen);
  }

  /** After one pin's Compass, the next pin dropped shows no distance on its page. */
  @Test
  public void theNextPinsPageShowsNoDistanceToTheLast() throws Exception {
    LocationReceiversTest.newLocationSession();
    MainFragment screen = LocationReceiversTest.openMapWithLocation();
    locate(screen);
    DroppedPinFragment pin = dropPin(screen.getMainViewModel(), IdentifyResultListTest.HYDRANT);
    View[] details = new View[1];
    // The Details child fragment's view appears after the tab loads, and its Compass row after
    // that, so the loop polls for both; the array carries the view out of the lambda.
    SignInTest.idleUntil(() -> (details[0] = pin.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView).getView()) != null
        && IdentifyResultListTest.find(details[0], pin.getString(R.string.compass)) != null);
    IdentifyResultListTest.tapRow(details[0], pin.getString(R.string.compass));
    // Compass shows the distance label once a location exists, which locate supplied above.
    SignInTest.idleUntil(() -> pin.requireView().findViewById(R.id.distanceTextView).getVisibility() == View.VISIBLE);

    // A second long press at a different point drops a new pin whose page takes over the sheet.
    dropPin(screen.getMainViewModel(), new Point(-13045300, 4036900, SpatialReferences.getWebMercator()));
    Object[] next = new Object[1];
    // The loop polls until the sheet host's primary navigation fragment is a DroppedPinFragment
    // other than pin, which rules out the old page.
    SignInTest.idleUntil(() -> (next[0] = screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment()) != pin
        && next[0] instanceof DroppedPinFragment);
    // The distance belonged to the earlier pin's Compass and must not carry over to the new page.
    assertEquals(View.GONE, ((DroppedPinFragment) next[0]).requireView().findViewById(R.id.distanceTextView).getVisibility());
  }

  /** A finger's long press on the map at the point: the page of the pin it drops. */
  public static DroppedPinFragment dropPin(MainViewModel map, com.esri.arcgisruntime.geometry.Point point) throws Exception {
    MapView mapView = map.getMapView();
    // Converts the map point to a screen pixel so the touch lands where the point is drawn.
    android.graphics.Point at = mapView.locationToScreen(point);
    long now = SystemClock.uptimeMillis();
    // Both events share downTime now, so they form one gesture.
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
    // Advancing the main looper past the long-press timeout, with 100 ms to spare, fires the
    // long-press callback while the finger is still down.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    // Lifting at the same pixel ends the gesture without any move between down and up.
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0));
    // Returns the page the bottom sheet now shows for the pin, as a DroppedPinFragment.
    return IdentifyResultListTest.sheetPage(map, DroppedPinFragment.class);
  }

  /**
   * The pin's Details show its place (the address the locator finds) and its coordinates; a tap on each copies it. Its Compass
   * action, before the device reports a location, says the location is not available; once it does, the pin's page shows the
   * distance to the pin and the map follows the heading with the line to it.
   */
  @Test
  public void thePinsDetailsShowAndCopyItsPlaceAndCoordinates() throws Exception {
    LocationReceiversTest.newLocationSession();
    MainFragment screen = LocationReceiversTest.openMapWithLocation();
    MainViewModel map = screen.getMainViewModel();
    DroppedPinFragment pin = dropPin(map, new com.esri.arcgisruntime.geometry.Point(-13045300, 4036900, com.esri.arcgisruntime.geometry.SpatialReferences.getWebMercator()));
    View[] details = new View[1];
    // The title is filled asynchronously from the locator's answer, so the loop polls until it
    // reads "Central Park".
    SignInTest.idleUntil(() -> (details[0] = pin.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView).getView()) != null
        && "Central Park".contentEquals(((TextView) details[0].findViewById(R.id.titleTextView)).getText()));
    String coordinates = ((TextView) details[0].findViewById(R.id.coordinatesTextView)).getText().toString();
    // The shown coordinates must contain the same Web Mercator values the pin was dropped at.
    assertTrue(coordinates, coordinates.contains("-13045300") && coordinates.contains("4036900"));

    ClipboardManager clipboard = pin.requireContext().getSystemService(ClipboardManager.class);
    IdentifyResultListTest.tapRow(details[0], coordinates);
    // Each tap replaces the primary clip, so item 0 holds the text copied last.
    assertEquals(coordinates, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    IdentifyResultListTest.tapRow(details[0], "Central Park");
    assertEquals("Central Park", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    TextView distance = pin.requireView().findViewById(R.id.distanceTextView);
    IdentifyResultListTest.tapRow(details[0], pin.getString(R.string.compass));
    // With no location reported yet, Compass shows an alert instead of starting.
    AlertDialog unavailable = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(pin.getString(R.string.compass_location_unavailable), ((TextView) unavailable.findViewById(android.R.id.message)).getText().toString());
    unavailable.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // After the alert is dismissed the distance label stays hidden, because nothing started.
    assertEquals(View.GONE, distance.getVisibility());

    locate(screen); // then Compass again
    IdentifyResultListTest.tapRow(details[0], pin.getString(R.string.compass));
    // The loop polls until the label is visible and ends in " m", which skips an empty or
    // not-yet-updated text.
    SignInTest.idleUntil(() -> distance.getVisibility() == View.VISIBLE && distance.getText().toString().endsWith(" m"));
    // Projects the device position to WGS84 so Location.distanceBetween gets degrees, latitude
    // first.
    Point at = (Point) GeometryEngine.project(screen.getLocationDisplay().getLocation().getPosition(), SpatialReferences.getWgs84());
    float[] meters = new float[1];
    Location.distanceBetween(at.getY(), at.getX(), 34.0602872, -117.1879238, meters);
    // Stripping every character but digits and dots turns, say, "812.3 m" into 812.3, which is
    // compared with the computed distance to within 5 m.
    assertEquals(distance.getText().toString(), meters[0], Double.parseDouble(distance.getText().toString().replaceAll("[^0-9.]", "")), 5);
    // Compass also switches the location display's auto-pan to compass navigation.
    assertEquals(LocationDisplay.AutoPanMode.COMPASS_NAVIGATION, screen.getLocationDisplay().getAutoPanMode());
    // A Polyline graphic in any overlay is the line drawn toward the pin.
    assertTrue(screen.getMapView().getGraphicsOverlays().stream().flatMap(overlay -> overlay.getGraphics().stream())
        .anyMatch(graphic -> graphic.getGeometry() instanceof Polyline));
  }

  /** Back on the dropped pin's page closes it, and the map stays. */
  @Test
  public void backClosesThePinsPage() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    // Finds the MainFragment whose view hierarchy holds this map view.
    MainFragment screen = androidx.fragment.app.FragmentManager.findFragment(map.getMapView());
    dropPin(map, IdentifyResultListTest.HYDRANT);
    // Back goes through the activity; the pin's page must close rather than the map screen.
    screen.requireActivity().onBackPressed();
    app.bookmarks.BookmarksTest.hidden(screen);
    // The map fragment must still be attached after back.
    assertTrue(screen.isAdded());
  }
}
