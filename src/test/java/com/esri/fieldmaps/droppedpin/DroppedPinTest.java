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

import com.google.android.material.tabs.TabLayout;

import app.identify3.ResultPage;
import app.map.OpenMapTest;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dropped pin: a long press on the map drops a pin whose page opens on its details; its Results tab lists what lies under it. */
@RunWith(RobolectricTestRunner.class)
public class DroppedPinTest {

  @Test
  public void aLongPressDropsAPinWhoseResultsTabListsWhatLiesUnderIt() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    DroppedPinFragment pin = dropPin(map, IdentifyResultListTest.HYDRANT);
    assertEquals(-13045600, pin.getViewModel().point.getX(), 10);
    assertEquals(4036400, pin.getViewModel().point.getY(), 10);
    TabLayout tabs = pin.requireView().findViewById(R.id.tabLayout);
    assertEquals(0, tabs.getSelectedTabPosition());
    assertEquals(ResultPage.DetailsResultPage.INSTANCE, pin.getViewModel().resultPagesLive.getValue());

    IdentifyResultListFragment list = IdentifyResultListTest.showResultsTab(pin);
    assertTrue(IdentifyResultListTest.rows(list).toString(), IdentifyResultListTest.rows(list).contains("Hydrant H-1"));
  }

  /** A finger's long press on the map at the point: the page of the pin it drops. */
  static DroppedPinFragment dropPin(MainViewModel map, com.esri.arcgisruntime.geometry.Point point) throws Exception {
    MapView mapView = map.getMapView();
    android.graphics.Point at = mapView.locationToScreen(point);
    long now = SystemClock.uptimeMillis();
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0));
    return IdentifyResultListTest.sheetPage(map, DroppedPinFragment.class);
  }

  /** The pin's Details show its place (the address the locator finds) and its coordinates; a tap on each copies it; its Compass action reaches the pin's page. */
  @Test
  public void thePinsDetailsShowAndCopyItsPlaceAndCoordinates() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    DroppedPinFragment pin = dropPin(map, new com.esri.arcgisruntime.geometry.Point(-13045300, 4036900, com.esri.arcgisruntime.geometry.SpatialReferences.getWebMercator()));
    View[] details = new View[1];
    SignInTest.idleUntil(() -> (details[0] = pin.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView).getView()) != null
        && "Central Park".contentEquals(((TextView) details[0].findViewById(R.id.titleTextView)).getText()));
    String coordinates = ((TextView) details[0].findViewById(R.id.coordinatesTextView)).getText().toString();
    assertTrue(coordinates, coordinates.contains("-13045300") && coordinates.contains("4036900"));

    ClipboardManager clipboard = pin.requireContext().getSystemService(ClipboardManager.class);
    IdentifyResultListTest.tapRow(details[0], coordinates);
    assertEquals(coordinates, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    IdentifyResultListTest.tapRow(details[0], "Central Park");
    assertEquals("Central Park", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    IdentifyResultListTest.tapRow(details[0], pin.getString(R.string.compass));
    assertEquals(Boolean.TRUE, pin.getViewModel().showingDetailsState.getValue());
  }
}
