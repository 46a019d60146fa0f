package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.markup2.OfflineMap;
import aa.DeviceMarkupManager;
import android.view.MotionEvent;
import app.map.OpenMapTest;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLine;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import markup.MarkupModeKt;
import org.robolectric.fakes.RoboMenuItem;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import app.dialog.host.EventKt;
import java.util.List;
import markup.MarkupItem;
import markup.MarkupViewModel;

/** Markup layers: the layer list opened on the map's markup collection adds a named layer and selects it. */
@RunWith(RobolectricTestRunner.class)
public class MarkupLayersTest {

  @Test
  public void addLayerFromTheListKeepsItSelected() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    OfflineMap collection = new OfflineMap();
    new ViewModelProvider(activity).get(MarkupViewModel.class).markupCollection = collection;
    BottomSheetFragment sheet = new BottomSheetFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
    sheet.getController().navigateToDestination(R.xml.markup_navigation);
    shadowOf(Looper.getMainLooper()).idle();
    MarkupLayersFragment fragment = (MarkupLayersFragment) sheet.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();

    RecyclerView list = fragment.requireView().findViewById(R.id.markupLayersRecyclerView);
    assertEquals(1, list.getAdapter().getItemCount());
    // A row's tap posts its item (the row layout binds nothing yet).
    MarkupItem addLayer = ((List<MarkupItem>) fragment.getMarkupViewModel().layers.getValue()).get(0);
    EventKt.postEvent(addLayer.selectableItems, addLayer);
    shadowOf(Looper.getMainLooper()).idle();

    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText name = firstEditText(prompt.getWindow().getDecorView());
    name.setText("Survey notes");
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, collection.layers.getValue().size());
    assertEquals("Survey notes", collection.selectedLayer.getValue().name);
    assertEquals(2, list.getAdapter().getItemCount());
  }

  /** Markup on the map (its Markup tool): a finger drawn across the map leaves a line in the active layer, kept on the device; clearing all removes it there too. */
  @Test
  public void aDrawnLineIsKeptOnTheDeviceUntilClearedAll() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    // the map's Markup tool
    ((com.esri.fieldmaps.MainFragment) androidx.fragment.app.FragmentManager.findFragment(map.getMapView())).getToolbar().getMenu()
        .performIdentifierAction(R.id.markup, 0);
    for (int i = 0; i < 50 && map.currentEdit.getValue() == null; i++) com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    MapView mapView = map.getMapView();
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
    for (int i = 1; i <= 5; i++) mapView.onTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, 100 + i * 40, 100 + i * 30, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 300, 250, 0));
    assertEquals(1, markupOnDevice(map, 1).getElements().size());
    assertEquals(MarkupLine.class, map.getLayerStateFlow().getValue().selectedLayer.getValue().getElements().get(0).getClass());

    map.currentEdit.getValue().onMenuItemSelected(mapView.getContext(), new RoboMenuItem(R.id.markup_clear_all));
    shadowOf(Looper.getMainLooper()).idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(0, markupOnDevice(map, 0).getElements().size());
  }

  /** The markup layer read back from the device once it holds [count] elements (the save runs in the background). */
  private static MarkupLayer markupOnDevice(MainViewModel map, int count) throws Exception {
    MarkupLayer layer = null;
    for (int i = 0; i < 100 && (layer == null || layer.getElements().size() != count); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
      OfflineMap saved = (OfflineMap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new DeviceMarkupManager(map.getApplication()).loadMarkup(c));
      layer = saved.layers.getValue().get(0);
    }
    return layer;
  }

  private static EditText firstEditText(android.view.View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = firstEditText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
