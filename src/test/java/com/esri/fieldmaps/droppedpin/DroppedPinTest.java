package com.esri.fieldmaps.droppedpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.material.tabs.TabLayout;

import app.identify3.ResultPage;
import app.map.OpenMapTest;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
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
    MapView mapView = map.getMapView();
    android.graphics.Point at = mapView.locationToScreen(IdentifyResultListTest.HYDRANT);
    long now = SystemClock.uptimeMillis();
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0));

    DroppedPinFragment pin = IdentifyResultListTest.sheetPage(map, DroppedPinFragment.class);
    assertEquals(-13045600, pin.getViewModel().point.getX(), 10);
    assertEquals(4036400, pin.getViewModel().point.getY(), 10);
    TabLayout tabs = pin.requireView().findViewById(R.id.tabLayout);
    assertEquals(0, tabs.getSelectedTabPosition());
    assertEquals(ResultPage.DetailsResultPage.INSTANCE, pin.getViewModel().resultPagesLive.getValue());

    IdentifyResultListFragment list = IdentifyResultListTest.showResultsTab(pin);
    assertTrue(IdentifyResultListTest.rows(list).toString(), IdentifyResultListTest.rows(list).contains("Hydrant H-1"));
  }
}
