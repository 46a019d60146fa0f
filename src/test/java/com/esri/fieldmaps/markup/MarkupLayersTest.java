package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import aa.DeviceMarkupManager;
import app.map.OpenMapTest;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLine;
import app.markup2.OfflineMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Markup layers, from the map's Markup tool: a drawn line is kept, and layers are added, renamed and removed from their rows. */
@RunWith(RobolectricTestRunner.class)
public class MarkupLayersTest {

  /** The layers page, after the Markup tool's Layers entry: the add row, then one row a layer. */
  @Test
  public void aLayerAddedFromItsRowIsSelectedAndRenamedFromItsOptions() throws Exception {
    MainViewModel map = startMarkup();
    MarkupLayersFragment layers = OpenMapTest.openTool(map, R.id.markup_layers, MarkupLayersFragment.class);
    RecyclerView list = layers.requireView().findViewById(R.id.markupLayersRecyclerView);
    assertEquals(2, list.getAdapter().getItemCount());

    tapRow(list, 0);
    answerPrompt("", "Survey notes");
    OfflineMap collection = map.getLayerStateFlow().getValue();
    assertEquals(2, collection.layers.getValue().size());
    assertEquals("Survey notes", collection.selectedLayer.getValue().name);
    assertTrue(((android.widget.RadioButton) row(list, "Survey notes").findViewById(R.id.markupLayerCheck)).isChecked());
    // the new layer's overlay is on the map, and the layer on the device
    assertTrue(map.getMapView().getGraphicsOverlays().contains(collection.selectedLayer.getValue().graphicsOverlay));
    onDevice(layers.requireContext(), saved -> saved.layers.getValue().size() == 2);

    rename(layers, "Survey notes", "Site walk");
    assertEquals("Site walk", collection.selectedLayer.getValue().name);
    row(list, "Site walk");
    // read back as after a restart, with nothing drawn in between
    onDevice(layers.requireContext(), saved -> saved.layers.getValue().stream().anyMatch(layer -> "Site walk".equals(layer.name)));
  }

  /** Removing is offered while another layer is left; the removed layer's place as selected goes to the one left. */
  @Test
  public void aLayerIsRemovedFromItsOptionsWhileAnotherIsLeft() throws Exception {
    MainViewModel map = startMarkup();
    MarkupLayersFragment layers = OpenMapTest.openTool(map, R.id.markup_layers, MarkupLayersFragment.class);
    RecyclerView list = layers.requireView().findViewById(R.id.markupLayersRecyclerView);
    OfflineMap collection = map.getLayerStateFlow().getValue();
    String first = collection.layers.getValue().get(0).name;
    tapRow(list, 0);
    answerPrompt("", "Survey notes");

    MarkupLayer added = collection.selectedLayer.getValue();
    ListView options = openOptions(layers, "Survey notes");
    assertEquals(2, options.getAdapter().getCount());
    tapEntry(options, layers.getString(R.string.delete_markup_layer_title));
    // Back cancels the prompt, and the layer stays
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    confirm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(confirm.isShowing());
    assertEquals(2, collection.layers.getValue().size());

    tapEntry(openOptions(layers, "Survey notes"), layers.getString(R.string.delete_markup_layer_title));
    confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, collection.layers.getValue().size());
    assertFalse(map.getMapView().getGraphicsOverlays().contains(added.graphicsOverlay));
    String left = collection.layers.getValue().get(0).id;
    onDevice(layers.requireContext(), saved -> saved.layers.getValue().size() == 1 && left.equals(saved.layers.getValue().get(0).id));
    assertEquals(first, collection.selectedLayer.getValue().name);
    app.location.LocationReceiversTest.waitFor(() -> list.getAdapter().getItemCount() == 2); // the list's diff runs off the main thread
    assertEquals(2, list.getAdapter().getItemCount());
    // the last layer can be renamed, not removed
    assertEquals(1, openOptions(layers, first).getAdapter().getCount());
  }

  /** Markup on the map (its Markup tool): a finger drawn across the map leaves a line in the active layer, kept on the device; clearing all removes it there too. */
  @Test
  public void aDrawnLineIsKeptOnTheDeviceUntilClearedAll() throws Exception {
    MainViewModel map = startMarkup();
    assertEquals(map.getApplication().getString(R.string.markup), toolbar(map).getTitle().toString());
    drawLine(map);
    assertEquals(1, markupOnDevice(map, 1).getElements().size());
    MarkupLayer layer = map.getLayerStateFlow().getValue().selectedLayer.getValue();
    assertEquals(MarkupLine.class, layer.getElements().get(0).getClass());
    // the line shows on the map, in its layer's overlay
    assertTrue(map.getMapView().getGraphicsOverlays().contains(layer.graphicsOverlay));
    assertTrue(layer.graphicsOverlay.getGraphics().containsAll(layer.getElements().get(0).getGraphics()));

    tapOverflowEntry(map, map.getApplication().getString(R.string.clear_all_markup_positive_button_title));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(0, markupOnDevice(map, 0).getElements().size());
  }

  /** A tap on a drawn line opens its page; the label typed there is the line's, kept on the device once the page is closed. */
  @Test
  public void aTapOnADrawnLineOpensItsPageWhereItsLabelIsChanged() throws Exception {
    MainViewModel map = startMarkup();
    drawLine(map);
    IdentifyResultListTest.tap(map.getMapView(), map.getMapView().screenToLocation(new android.graphics.Point(200, 175)));
    MarkupElementEditDetailsFragment page = IdentifyResultListTest.sheetPage(map, MarkupElementEditDetailsFragment.class);

    first(EditText.class, page.requireView()).setText("Gate");
    android.widget.Button ok = null;
    for (android.view.View v : page.requireView().getTouchables()) {
      if (v instanceof android.widget.Button && page.getString(android.R.string.ok).contentEquals(((android.widget.Button) v).getText())) ok = (android.widget.Button) v;
    }
    ok.performClick();
    IdentifyResultListTest.sheetPage(map, MarkupLayersFragment.class);
    assertEquals("Gate", map.getLayerStateFlow().getValue().selectedLayer.getValue().getElements().get(0).getLabelFlow().getValue());
    onDevice(map.getApplication(), saved -> "Gate".equals(saved.layers.getValue().get(0).getElements().get(0).getLabelFlow().getValue()));
  }

  /** Markup kept on the device (two layers, a line) is on the map opened after a new start; the map's layers page lists each layer, whose switch hides and shows its markup. */
  @Test
  public void keptMarkupIsOnTheMapAfterANewStartAndHiddenFromTheLayersPage() throws Exception {
    MainViewModel before = startMarkup();
    tapRow(OpenMapTest.openTool(before, R.id.markup_layers, MarkupLayersFragment.class).requireView().findViewById(R.id.markupLayersRecyclerView), 0);
    answerPrompt("", "Survey notes");
    drawLine(before);
    onDevice(before.getApplication(), saved -> saved.layers.getValue().stream().anyMatch(layer -> "Survey notes".equals(layer.name) && layer.getElements().size() == 1));

    MainViewModel map = OpenMapTest.openMap("map0001"); // a new start, the Markup tool not opened
    app.location.LocationReceiversTest.waitFor(() -> map.getLayerStateFlow().getValue() != null);
    RecyclerView list = OpenMapTest.openTool(map, R.id.layers, com.esri.mapping.tools.layers.LayersFragment.class).requireView().findViewById(R.id.layersRecyclerView);
    MarkupLayer notes = null;
    for (MarkupLayer layer : map.getLayerStateFlow().getValue().layers.getValue()) {
      if ("Survey notes".equals(layer.name)) notes = layer;
      assertTrue(map.getMapView().getGraphicsOverlays().contains(layer.graphicsOverlay));
      app.map.ShownViews.row(list, layer.name);
    }
    assertTrue(notes.graphicsOverlay.getGraphics().containsAll(notes.getElements().get(0).getGraphics()));
    android.widget.CompoundButton visible = app.map.ShownViews.row(list, "Survey notes").findViewById(R.id.layerVisibilitySwitch);
    assertTrue(visible.isChecked());
    visible.performClick();
    assertFalse(notes.graphicsOverlay.isVisible());
    visible.performClick();
    assertTrue(notes.graphicsOverlay.isVisible());
  }

  /** A shared markup file opened with the app (a VIEW intent) while a map is open: OK on its name prompt adds its layer, listed, on the map and kept; the map goes to it. */
  @Test
  public void sharedMarkupOpenedWithTheAppIsAddedToTheOpenMap() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    app.location.LocationReceiversTest.waitFor(() -> map.getLayerStateFlow().getValue() != null);
    java.io.File file = new java.io.File(map.getApplication().getCacheDir(), "hydrants.json");
    String point = "{\"x\":-13045600,\"y\":4036400,\"spatialReference\":{\"wkid\":102100}}";
    java.nio.file.Files.write(file.toPath(), ("{\"version\":\"1.1\",\"center\":" + point + ",\"scale\":5000,\"layer\":{\"name\":\"Shared hydrants\","
        + "\"elements\":[{\"type\":\"point\",\"color\":\"red\",\"geometry\":" + point + "}]}}").getBytes());
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(androidx.fragment.app.FragmentManager.findFragment(map.getMapView()).requireActivity(), "onNewIntent",
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.fromFile(file))));
    com.esri.fieldmaps.SignInTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    answerPrompt("Shared hydrants", "Shared hydrants");

    MarkupLayer shared = map.getLayerStateFlow().getValue().layers.getValue().stream().filter(layer -> "Shared hydrants".equals(layer.name)).findFirst().get();
    assertTrue(map.getMapView().getGraphicsOverlays().contains(shared.graphicsOverlay));
    assertTrue(shared.graphicsOverlay.getGraphics().containsAll(shared.getElements().get(0).getGraphics()));
    RecyclerView list = OpenMapTest.openTool(map, R.id.layers, com.esri.mapping.tools.layers.LayersFragment.class).requireView().findViewById(R.id.layersRecyclerView);
    app.map.ShownViews.row(list, "Shared hydrants");
    assertEquals(5000, map.getMapView().getCurrentViewpoint(com.esri.arcgisruntime.mapping.Viewpoint.Type.CENTER_AND_SCALE).getTargetScale(), 0);
    onDevice(map.getApplication(), saved -> saved.layers.getValue().stream().anyMatch(layer -> "Shared hydrants".equals(layer.name) && layer.getElements().size() == 1));
  }

  /**
   * The Markup tool's Share layer offers its layer (two markers, a line) as a file through the share sheet; opened with the app on
   * another map, the file's layer is imported under "name shared by user". Share screenshot offers the map's picture.
   */
  @Test
  public void aSharedLayerIsImportedOnAnotherMapAndAScreenshotIsShared() throws Exception {
    MainViewModel map = startMarkup();
    android.app.Activity activity = androidx.fragment.app.FragmentManager.findFragment(map.getMapView()).requireActivity();
    longPress(map, 120, 120);
    longPress(map, 300, 120);
    drawLine(map);
    MarkupLayer layer = markupOnDevice(map, 3);
    app.editing.AttachmentsTest.forgetFileProviderFolders();
    tapOverflowEntry(map, map.getApplication().getString(R.string.menu_share_markup_layer));
    android.content.Intent send = sharedIntent(activity, "application/json");

    tapOverflowEntry(map, map.getApplication().getString(R.string.menu_share_screenshot));
    android.content.Intent image = sharedIntent(activity, "image/jpeg");
    assertTrue(android.graphics.BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(image.getParcelableExtra(android.content.Intent.EXTRA_STREAM))).getWidth() > 0);

    app.location.LocationReceiversTest.backToMapList((com.esri.fieldmaps.MainActivity) activity);
    MainViewModel other = OpenMapTest.openMap((com.esri.fieldmaps.MainActivity) activity, "map0002");
    app.location.LocationReceiversTest.waitFor(() -> other.getLayerStateFlow().getValue() != null);
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class,
        new android.content.Intent(android.content.Intent.ACTION_VIEW, (android.net.Uri) send.getParcelableExtra(android.content.Intent.EXTRA_STREAM))));
    com.esri.fieldmaps.SignInTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    String title = layer.name + " shared by Field User";
    answerPrompt(title, title);

    MarkupLayer shared = other.getLayerStateFlow().getValue().layers.getValue().stream().filter(l -> title.equals(l.name)).findFirst().get();
    assertEquals(layer.getElements().size(), shared.getElements().size());
    for (int i = 0; i < 3; i++) {
      assertEquals(layer.getElements().get(i).getClass(), shared.getElements().get(i).getClass());
      assertEquals(layer.getElements().get(i).getGraphics().get(0).getGeometry().toJson(), shared.getElements().get(i).getGraphics().get(0).getGeometry().toJson());
    }
  }

  /** The chooser started last, of a share (ACTION_SEND) of a file of [type]: the share. */
  private static android.content.Intent sharedIntent(android.app.Activity activity, String type) {
    android.content.Intent[] started = new android.content.Intent[1];
    com.esri.fieldmaps.SignInTest.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null); // a file written off the main thread first
    android.content.Intent chooser = started[0];
    assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
    android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
    assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
    assertEquals(type, send.getType());
    return send;
  }

  /** A finger's long press on the map at ([x], [y]), and the marker the Markup tool adds there. */
  private static void longPress(MainViewModel map, int x, int y) {
    int before = map.getLayerStateFlow().getValue().selectedLayer.getValue().getElements().size();
    long now = android.os.SystemClock.uptimeMillis();
    map.getMapView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
    map.getMapView().dispatchTouchEvent(MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    com.esri.fieldmaps.SignInTest.idleUntil(() -> map.getLayerStateFlow().getValue().selectedLayer.getValue().getElements().size() > before);
  }

  /** The map opened and its tool bar's Markup entry tapped. */
  static MainViewModel startMarkup() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    // no markup left on the device by an earlier test; and this test's markup folder, which loading the markup makes
    // but in the first test's files here (see onDevice)
    new java.io.File(new DeviceMarkupManager(map.getApplication()).getDirectory(), "markup.json").delete();
    new DeviceMarkupManager(RuntimeEnvironment.getApplication()).getDirectory().mkdirs();
    toolbar(map).getMenu().performIdentifierAction(R.id.markup, 0);
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); map.currentEdit.getValue() == null && System.nanoTime() < until; ) IdentifyResultListTest.settle();
    return map;
  }

  static androidx.appcompat.widget.Toolbar toolbar(MainViewModel map) {
    return ((MainFragment) androidx.fragment.app.FragmentManager.findFragment(map.getMapView())).getToolbar();
  }

  /** A finger drawn across the map. */
  static void drawLine(MainViewModel map) {
    MapView mapView = map.getMapView();
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
    for (int i = 1; i <= 5; i++) mapView.onTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, 100 + i * 40, 100 + i * 30, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 300, 250, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Renames the layer of the row showing [from] through its options' Rename and the prompt. */
  static void rename(MarkupLayersFragment layers, String from, String to) throws InterruptedException {
    tapEntry(openOptions(layers, from), layers.getString(R.string.rename_markup_layer_title));
    answerPrompt(from, to);
  }

  /** Taps the options button of the row showing [title]: the menu it shows. */
  static ListView openOptions(MarkupLayersFragment layers, String title) throws InterruptedException {
    RecyclerView list = layers.requireView().findViewById(R.id.markupLayersRecyclerView);
    row(list, title).findViewById(R.id.markupLayerOptions).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return shownMenu();
  }

  /** Opens the map tool bar's overflow and taps its entry [title]. */
  static void tapOverflowEntry(MainViewModel map, String title) {
    toolbar(map).showOverflowMenu();
    shadowOf(Looper.getMainLooper()).idle();
    tapEntry(shownMenu(), title);
  }

  /** The entries of the popup menu shown last. */
  static ListView shownMenu() {
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    return first(ListView.class, popup.getContentView());
  }

  static void tapEntry(ListView menu, String title) {
    for (int i = 0; i < menu.getAdapter().getCount(); i++) {
      if (title.contentEquals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) {
        menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no entry " + title);
  }

  /** The shown prompt, holding [shown]: [typed] typed in and OK tapped. */
  static void answerPrompt(String shown, String typed) {
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText name = first(EditText.class, prompt.getWindow().getDecorView());
    assertEquals(shown, name.getText().toString());
    name.setText(typed);
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The row of the list that shows [title], once the list (updated off the main thread) shows it. */
  static android.view.View row(RecyclerView list, String title) throws InterruptedException {
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); System.nanoTime() < until; Thread.sleep(20)) {
      for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView shown = holder == null ? null : holder.itemView.findViewById(R.id.markupLayerTitle);
        if (shown != null && title.contentEquals(shown.getText())) return holder.itemView;
      }
    }
    throw new AssertionError("no row " + title);
  }

  private static void tapRow(RecyclerView list, int position) {
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The markup layer read back from the device once it holds [count] elements (the save runs in the background). */
  private static MarkupLayer markupOnDevice(MainViewModel map, int count) throws Exception {
    return onDevice(map.getApplication(), saved -> saved.layers.getValue().get(0).getElements().size() == count).layers.getValue().get(0);
  }

  /**
   * The markup read back from the device of [context] (as after a restart), once it is as [expected] says (the save runs
   * in the background). The map's view model keeps the application of the run's first test (AndroidViewModelFactory's
   * instance is static), so what it draws is kept in that test's files, what the layers page changes in this test's.
   */
  static OfflineMap onDevice(android.content.Context context, java.util.function.Predicate<OfflineMap> expected) throws Exception {
    OfflineMap saved = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); (saved == null || !expected.test(saved)) && System.nanoTime() < until; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
      saved = (OfflineMap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new DeviceMarkupManager(context).loadMarkup(c));
    }
    assertTrue(saved.toJson(), expected.test(saved));
    return saved;
  }

  private static <T extends android.view.View> T first(Class<T> type, android.view.View view) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = first(type, group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** A shared markup file opened with the app on the map list: Import on its name prompt keeps it under the typed name, and the map opened next draws it and its Markup layers list it. */
  @Test
  public void sharedMarkupOpenedOnTheMapListIsOnTheMapOpenedNext() throws Exception {
    com.esri.fieldmaps.MainActivity activity = com.esri.fieldmaps.SignInTest.signIn("fielduser", "fieldpass");
    java.io.File file = new java.io.File(activity.getCacheDir(), "valves.json");
    java.nio.file.Files.write(file.toPath(), ("{\"version\":\"1.1\",\"layer\":{\"name\":\"Shared valves\",\"elements\":[{\"type\":\"point\",\"color\":\"red\","
        + "\"geometry\":{\"x\":-13045600,\"y\":4036400,\"spatialReference\":{\"wkid\":102100}}}]}}").getBytes());
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity, "onNewIntent",
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.fromFile(file))));
    com.esri.fieldmaps.SignInTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    answerPrompt("Shared valves", "Valve checks");
    onDevice(activity, saved -> saved.layers.getValue().stream().anyMatch(layer -> "Valve checks".equals(layer.name) && layer.getElements().size() == 1));

    MainViewModel map = OpenMapTest.openMap(activity, "map0001");
    MarkupLayer shared = map.getLayerStateFlow().getValue().layers.getValue().stream().filter(layer -> "Valve checks".equals(layer.name)).findFirst().get();
    app.location.LocationReceiversTest.waitFor(() -> map.getMapView().getGraphicsOverlays().contains(shared.graphicsOverlay));
    assertTrue(map.getMapView().getGraphicsOverlays().contains(shared.graphicsOverlay) && shared.graphicsOverlay.getGraphics().containsAll(shared.getElements().get(0).getGraphics()));
    toolbar(map).getMenu().performIdentifierAction(R.id.markup, 0);
    row(OpenMapTest.openTool(map, R.id.markup_layers, MarkupLayersFragment.class).requireView().findViewById(R.id.markupLayersRecyclerView), "Valve checks");
  }
}
