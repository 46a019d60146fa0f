package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.coroutines.PopupDetailsFragment;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.esri.popupui.PopupContainerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import velmeza.AttributePopupField;
import velmeza.FeatureEditor;
import velmeza.PopupTextAreaField;
import velmeza.PopupValuePickerViewModel;
import velmeza.RelatedFeatureViewModel;

/** Edit and delete a hydrant from its popup on the map; the valve's contingent sizes and their auto-complete. */
@RunWith(RobolectricTestRunner.class)
public class EditFeaturesTest {

  /** The stand-in service keeps edits for the whole run: later tests read the files afresh. */
  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  static int count(FeatureTable table, String where) throws Exception {
    QueryParameters query = new QueryParameters();
    query.setWhereClause(where);
    int found = 0;
    for (Object f : table.queryFeaturesAsync(query).get()) found++;
    return found;
  }

  /** Opens the Hydrants map and taps the hydrant at x, y: its popup in the map's sheet. */
  public static PopupDetailsFragment tapHydrant(MainViewModel main, double x, double y) throws Exception {
    MapView mapView = main.getMapView();
    android.graphics.Point tap = mapView.locationToScreen(new Point(x, y, SpatialReferences.getWebMercator()));
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    PopupContainerFragment popup = EditingSession.page(androidx.fragment.app.FragmentManager.findFragment(mapView), PopupContainerFragment.class);
    IdentifyResultListTest.settle();
    return (PopupDetailsFragment) popup.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
  }

  /** Taps the popup's action row titled [title] (scrolling the popup to its actions). */
  public static void tapAction(PopupDetailsFragment details, String title) throws Exception {
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); System.nanoTime() < until; ) {
      View row = EditingSession.find(details.requireView(), title);
      if (row != null) {
        ((View) row.getParent()).performClick();
        IdentifyResultListTest.settle();
        return;
      }
      scrollToEnd(details.requireView());
      IdentifyResultListTest.settle();
    }
    throw new AssertionError("no action " + title + " in " + EditingSession.texts(details.requireView()));
  }

  /** Whether the map's sheet is open on a popup page that shows [text] (waiting while it opens). */
  public static boolean popupShows(MainFragment map, String text) {
    java.util.function.BooleanSupplier shows = () -> {
      androidx.fragment.app.Fragment page = map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
      return app.bookmarks.BookmarksTest.open(map) && page instanceof PopupContainerFragment && page.getView() != null && IdentifyResultListTest.texts(page.requireView()).contains(text);
    };
    com.esri.fieldmaps.SignInTest.idleUntil(shows);
    return shows.getAsBoolean();
  }

  static void scrollToEnd(View view) {
    if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
      ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) scrollToEnd(((ViewGroup) view).getChildAt(i));
  }

  @Test
  public void aHydrantIsEditedFromItsPopupsEdit() throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    EditingSession.setKeyboard();
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    tapAction(tapHydrant(main, -13045600, 4036400), map.getString(R.string.edit_title));
    EditFeatureFragment form = EditingSession.page(map, EditFeatureFragment.class);
    assertEquals("H-1", EditingSession.field(form, "Name").getText().toString()); // its stored value shows

    EditingSession.field(form, "Name").setText("H-1a");
    EditingSession.submit(map);
    assertTrue(popupShows(map, "H-1a")); // its popup shows again, with the saved name
    FeatureTable table = form.getViewModel().editTask.feature.getFeatureTable();
    assertEquals(1, count(table, "name = 'H-1a'"));
    assertEquals(0, count(table, "name = 'H-1'"));
  }

  /** After a collect (the collected hydrant's popup shows), a popup's Edit opens the tapped hydrant (its stored status by its name) and changes that one. */
  @Test
  public void afterACollectThePopupsEditChangesTheTappedHydrant() throws Exception {
    EditFeatureFragment collected = EditingSession.collect("Hydrant in service");
    MainFragment map = EditingSession.map(collected);
    EditingSession.field(collected, "Name").setText("H-30");
    collected.binding.addPointButton.performClick();
    EditingSession.submit(map);
    assertTrue(popupShows(map, "H-30"));

    tapAction(tapHydrant(map.getViewModel(), -13045300, 4036700), map.getString(R.string.edit_title));
    EditFeatureFragment form = EditingSession.page(map, EditFeatureFragment.class);
    assertEquals("H-2", EditingSession.field(form, "Name").getText().toString());
    assertEquals("In service", EditingSession.field(form, "Status").getText().toString());
    EditingSession.field(form, "Name").setText("H-2a");
    EditingSession.submit(map);
    FeatureTable table = form.getViewModel().editTask.feature.getFeatureTable();
    assertEquals(List.of(1, 1, 0), List.of(count(table, "name = 'H-2a'"), count(table, "name = 'H-30'"), count(table, "name = 'H-2'")));
  }

  @Test
  public void aHydrantIsDeletedFromItsPopupAfterItsConfirmation() throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    FeatureTable table = ((FeatureLayer) main.mapLiveData.getValue().getOperationalLayers().get(0)).getFeatureTable();
    tapAction(tapHydrant(main, -13045300, 4036700), map.getString(R.string.delete_title));

    AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(map.getString(R.string.delete_feature_message), ((android.widget.TextView) confirmation.findViewById(android.R.id.message)).getText().toString());
    assertEquals(1, count(table, "name = 'H-2'")); // nothing is gone before the answer
    confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    for (int i = 0; i < 10; i++) IdentifyResultListTest.settle();
    assertEquals(0, count(table, "name = 'H-2'"));
    assertEquals(2, count(table, "1 = 1"));
    app.bookmarks.BookmarksTest.hidden(map); // its popup closes with it
  }

  /** A hydrant whose edit form closes, by Submit or by Discard, is on the map again: a tap on it opens its popup. */
  @Test
  public void aHydrantWhoseEditFormClosesIsTappedOnTheMapAgain() throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    EditingSession.setKeyboard();
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    tapAction(tapHydrant(main, -13045600, 4036400), map.getString(R.string.edit_title));
    EditingSession.field(EditingSession.page(map, EditFeatureFragment.class), "Name").setText("H-1a");
    EditingSession.submit(map);
    assertTrue(popupShows(map, "H-1a"));
    tapAction(tapHydrant(main, -13045300, 4036700), map.getString(R.string.edit_title));
    EditingSession.field(EditingSession.page(map, EditFeatureFragment.class), "Name").setText("H-2d");
    discardOnTheX(map);

    tapHydrant(main, -13045600, 4036400);
    assertTrue(popupShows(map, "H-1a")); // the submitted one
    tapHydrant(main, -13045300, 4036700);
    assertTrue(popupShows(map, "H-2")); // the discarded one
  }

  /** The X then Discard closes a collect form and an edit form from a popup, and stores neither. */
  @Test
  public void theXThenDiscardClosesACollectAndAnEditFormStoringNothing() throws Exception {
    EditFeatureFragment collected = EditingSession.collect("Hydrant in service");
    MainFragment map = EditingSession.map(collected);
    FeatureTable table = ((FeatureLayer) map.getViewModel().mapLiveData.getValue().getOperationalLayers().get(0)).getFeatureTable();
    EditingSession.field(collected, "Name").setText("H-50");
    collected.binding.addPointButton.performClick();
    discardOnTheX(map);

    tapAction(tapHydrant(map.getViewModel(), -13045600, 4036400), map.getString(R.string.edit_title));
    EditingSession.field(EditingSession.page(map, EditFeatureFragment.class), "Name").setText("H-1b");
    discardOnTheX(map);
    assertEquals(List.of(0, 0, 1, 3), List.of(count(table, "name = 'H-50'"), count(table, "name = 'H-1b'"), count(table, "name = 'H-1'"), count(table, "1 = 1")));
  }

  /** Taps the toolbar's X, then the prompt's Discard: the sheet with the form hides. */
  static void discardOnTheX(MainFragment map) throws Exception {
    for (int i = 0; i < map.getToolbar().getChildCount(); i++) {
      if (map.getToolbar().getChildAt(i) instanceof android.widget.ImageButton) map.getToolbar().getChildAt(i).performClick();
    }
    discardPrompt(map).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    for (int i = 0; i < 5; i++) IdentifyResultListTest.settle();
    app.bookmarks.BookmarksTest.hidden(map);
  }

  /** The "Discard edits?" prompt shown. */
  static AlertDialog discardPrompt(MainFragment map) throws Exception {
    IdentifyResultListTest.settle();
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(map.getString(R.string.discard_edits_message), ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    return prompt;
  }

  /** Back on an unchanged edit form closes it at once; on a changed one it asks to discard the edits. */
  @Test
  public void backOnAnEditFormClosesAnUnchangedOneAndAsksToDiscardAChangedOne() throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    EditingSession.setKeyboard();
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    tapAction(tapHydrant(main, -13045600, 4036400), map.getString(R.string.edit_title));
    EditingSession.page(map, EditFeatureFragment.class);
    map.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    for (int i = 0; i < 5; i++) IdentifyResultListTest.settle();
    app.bookmarks.BookmarksTest.hidden(map);
    assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // no discard prompt

    tapAction(tapHydrant(main, -13045600, 4036400), map.getString(R.string.edit_title));
    EditingSession.field(EditingSession.page(map, EditFeatureFragment.class), "Name").setText("H-1c");
    map.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    assertTrue(discardPrompt(map).isShowing());
  }

  /** The size picker of a valve offers only the sizes its material's contingencies allow. */
  @Test
  public void contingentSizePickerOffersOnlyTheSizesOfTheChosenMaterial() throws Exception {
    FeatureEditor editor = valveEditor();
    editor.feature.getAttributes().put("material", "PVC");
    assertEquals(Set.of(4, 6), offeredSizes(editor));
    editor.feature.getAttributes().put("material", "DI");
    assertEquals(Set.of(8, 12), offeredSizes(editor));
  }

  /** A size that only one contingency allows fills in that contingency's material (the form's auto-complete). */
  @Test
  public void sizeOfOneContingencyAutoCompletesItsMaterial() throws Exception {
    FeatureEditor editor = valveEditor();
    editor.feature.getAttributes().put("size", 8);
    AttributePopupField size = new AttributePopupField(new PopupTextAreaField(editor.context.getResources(), editor, editor.popupField("size"), null));
    assertEquals("DI", EditFeatureLinksKt.contingentValues(size).get("material"));
    editor.feature.getAttributes().put("material", "PVC");
    assertEquals(null, EditFeatureLinksKt.contingentValues(size)); // PVC allows no size 8
  }

  /** On a collected valve's form, picking the size "8 in" fills its Material with the one the contingencies allow. */
  @Test
  public void pickingAValvesSizeOnTheFormFillsItsMaterial() throws Exception {
    MainViewModel main = EditingSession.openMap("map0002");
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    EditFeatureFragment form = EditingSession.collect(map, "Valve");
    EditingSession.field(form, "Size").performClick();
    com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment sizes = EditingSession.dialog(map, com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment.class);
    EditingSession.tapRow(sizes.requireView().findViewById(R.id.recyclerView), "8 in");
    form = EditingSession.page(map, EditFeatureFragment.class);
    IdentifyResultListTest.settle();
    assertEquals("Ductile iron", EditingSession.field(form, "Material").getText().toString());
    assertEquals("DI", form.getViewModel().editTask.feature.getAttributes().get("material"));
  }

  /** The required name typed, cleared and left (the pressure row tapped) shows its required error. */
  @Test
  public void aRequiredNameEmptiedAndLeftShowsItsError() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    EditingSession.field(form, "Name").requestFocus();
    EditingSession.field(form, "Name").setText("H-40");
    EditingSession.field(form, "Name").setText("");
    EditingSession.field(form, "Pressure (psi)").requestFocus();
    IdentifyResultListTest.settle();
    assertEquals(form.getString(R.string.feature_form_required_error), CollectFeatureTest.error(EditingSession.field(form, "Name")));
  }

  /** A Submit refused for the empty required name shows the error on the name's row. */
  @Test
  public void aRefusedSubmitShowsTheErrorOnTheRowAtFault() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    form.binding.addPointButton.performClick();
    EditingSession.submit(EditingSession.map(form));
    assertEquals(form.getString(R.string.feature_form_required_error), CollectFeatureTest.error(EditingSession.field(form, "Name")));
  }

  /** A material picked among the other values, outside the contingencies of the valve's size, shows the contingent value warning on its row. */
  @Test
  public void aMaterialOutsideTheContingentValuesShowsTheWarningOnItsRow() throws Exception {
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(EditingSession.openMap("map0002").getMapView());
    EditFeatureFragment form = ductileIronOfSize6(map);
    assertEquals(form.getString(R.string.feature_form_contingent_value_error), CollectFeatureTest.error(EditingSession.field(form, "Material")));
  }

  /** The size then picked to fit the material (8 in with Ductile iron) leaves the warning on no row. */
  @Test
  public void aContingentPairMadeValidShowsNoWarning() throws Exception {
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(EditingSession.openMap("map0002").getMapView());
    EditingSession.field(ductileIronOfSize6(map), "Size").performClick();
    EditingSession.tapRow(EditingSession.dialog(map, com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment.class).requireView().findViewById(R.id.recyclerView), "8 in");
    EditFeatureFragment form = EditingSession.page(map, EditFeatureFragment.class);
    IdentifyResultListTest.settle();
    assertEquals(null, CollectFeatureTest.error(EditingSession.field(form, "Material")));
    assertEquals(null, CollectFeatureTest.error(EditingSession.field(form, "Size")));
  }

  /** A collected valve (size 6 in: PVC only) given Ductile iron from the material picker's other values. */
  EditFeatureFragment ductileIronOfSize6(MainFragment map) throws Exception {
    EditFeatureFragment form = EditingSession.collect(map, "Valve");
    EditingSession.field(form, "Material").performClick();
    RecyclerView materials = EditingSession.dialog(map, com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment.class).requireView().findViewById(R.id.recyclerView);
    EditingSession.find(materials, form.getString(R.string.popup_value_picker_other)).performClick();
    EditingSession.tapRow(materials, "Ductile iron");
    form = EditingSession.page(map, EditFeatureFragment.class);
    IdentifyResultListTest.settle();
    return form;
  }

  FeatureEditor valveEditor() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    EditingSession.signIn(activity);
    ServiceFeatureTable valves = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/1");
    valves.loadAsync();
    valves.getContingentValuesDefinition().loadAsync();
    shadowOf(Looper.getMainLooper()).idle();
    ArcGISFeature valve = (ArcGISFeature) valves.queryFeaturesAsync(new QueryParameters()).get().iterator().next();
    return new FeatureEditor(kotlinx.coroutines.GlobalScope.INSTANCE, activity, valve, null, null, null);
  }

  Set<Object> offeredSizes(FeatureEditor editor) throws Exception {
    Set<Object> sizes = new java.util.HashSet<>();
    for (Object item : pickerItems(editor, "size")) {
      if (item instanceof RelatedFeatureViewModel && ((RelatedFeatureViewModel) item).getValue() != null) sizes.add(((RelatedFeatureViewModel) item).getValue()); // not "No value"
    }
    return sizes;
  }

  List<?> pickerItems(FeatureEditor editor, String field) throws Exception {
    AttributePopupField popupField = new AttributePopupField(new PopupTextAreaField(editor.context.getResources(), editor, editor.popupField(field), null));
    PopupValuePickerViewModel picker = new PopupValuePickerViewModel(popupField, (android.app.Application) editor.context);
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); picker.items.getValue().isEmpty() && System.nanoTime() < until; ) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return picker.items.getValue();
  }
}
