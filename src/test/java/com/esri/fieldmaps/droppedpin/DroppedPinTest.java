package com.esri.fieldmaps.droppedpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentManager;

import app.identify3.ResultPage;
import app.map.OpenMapTest;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dropped pin: a pin dropped on the map screen opens its page in the map's bottom sheet; its results tab identifies under it. */
@RunWith(RobolectricTestRunner.class)
public class DroppedPinTest {

  @Test
  public void aDroppedPinShowsItsPageAndListsWhatLiesUnderIt() throws Exception {
    MainViewModel main = OpenMapTest.openMap("map0001");
    Point hydrant = new Point(-13045600, 4036400, SpatialReferences.getWebMercator());
    // What a long press on the map does once the pin's drop animation ends.
    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> main.addDropPin(hydrant, null, c));
    MainFragment map = FragmentManager.findFragment(main.getMapView());
    for (int i = 0; i < 50 && map.getBottomSheetNavController().getCurrentDestinationId() == -1; i++) IdentifyResultListTest.settle();
    assertEquals(R.navigation.drop_pin_navigation, map.getBottomSheetNavController().getCurrentDestinationId());
    DroppedPinFragment pin = (DroppedPinFragment) map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals(hydrant, pin.getViewModel().point);
    assertEquals(ResultPage.DetailsResultPage.INSTANCE, pin.getViewModel().resultPagesLive.getValue());

    pin.getViewModel().tabIndexState.setValue(1); // the results tab
    for (int i = 0; i < 50 && pin.getViewModel().resultSegue.selection.getValue() == null; i++) IdentifyResultListTest.settle();
    assertEquals(ResultPage.ListResultPage.INSTANCE, pin.getViewModel().resultPagesLive.getValue());
    assertNotNull(pin.getViewModel().resultSegue.selection.getValue());
  }
}
