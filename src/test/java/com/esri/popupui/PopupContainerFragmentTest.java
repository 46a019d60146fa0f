package com.esri.popupui;

import static com.esri.fieldmaps.resultlist.IdentifyResultListTest.details;
import static com.esri.fieldmaps.resultlist.IdentifyResultListTest.find;
import static com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle;
import static com.esri.fieldmaps.resultlist.IdentifyResultListTest.sheetPage;
import static com.esri.fieldmaps.resultlist.IdentifyResultListTest.tap;
import static com.esri.fieldmaps.resultlist.IdentifyResultListTest.tapRow;
import static com.esri.fieldmaps.resultlist.IdentifyResultListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.basemaps.BasemapPickerTest;
import app.map.OpenMapTest;
import app.popup.coroutines.PopupDetailsFragment;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.esri.popupui.details.PopupMediaFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.attachments.QuickLookFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A feature's popup, from a tap on its row or on the map: its fields, chart, attachments, related records and actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the whole popup is laid out
public class PopupContainerFragmentTest {

  /** From the start, the identify result list, then a tap on hydrant H-1's row: its popup's details. */
  static PopupDetailsFragment openHydrantsPopup() throws Exception {
    IdentifyResultListFragment list = IdentifyResultListTest.showResultsOfATapOnAHydrant();
    MainViewModel map = list.getViewModel().mapHost;
    tapRow(list.requireView(), "Hydrant H-1");
    PopupDetailsFragment details = details(sheetPage(map, PopupContainerFragment.class));
    settle();
    return details;
  }

  /** The Hydrants map opened (from the given portal data) and a tap on hydrant H-1, its only feature there: its popup's details. */
  static PopupDetailsFragment tapTheHydrant() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    return tapTheHydrant(map);
  }

  static PopupDetailsFragment tapTheHydrant(MainViewModel map) throws Exception {
    tap(map.getMapView(), IdentifyResultListTest.HYDRANT);
    PopupDetailsFragment details = details(sheetPage(map, PopupContainerFragment.class));
    for (int i = 0; i < 5; i++) settle();
    return details;
  }

  /** The stand-in portal's web map or service, edited. */
  static JSONObject edit(Path portal, String file) throws Exception {
    return new JSONObject(Files.readString(portal.resolve(file)));
  }

  static void save(Path portal, String file, JSONObject json) throws Exception {
    Files.writeString(portal.resolve(file), json.toString());
  }

  @After
  public void tearDown() {
    System.clearProperty("fieldmaps.portal.data");
    com.esri.arcgisruntime.internal.portal.PortalData.reset(); // the copies' edits stay in the stand-in service for the run
  }

  @Test
  public void aHydrantsRowOpensItsPopupWithItsFieldsAndChart() throws Exception {
    PopupDetailsFragment details = openHydrantsPopup();
    List<String> shown = texts(details.requireView());
    assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Name", "H-1", "Pressure", "65")));
    // The media element's lone chart, shown whole: its title and its legend's row.
    assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Pressure chart", "pressure", "65.0")));
  }

  /** A popup with two charts shows them as cards; a tap on the pie chart's opens the media viewer over the sheet, on both, at the pie chart under its title. */
  @Test
  public void aTapOnAChartOpensTheMediaViewer() throws Exception {
    Path portal = BasemapPickerTest.portalCopy();
    JSONObject map = edit(portal, "webmaps/map0001.json");
    JSONArray media = map.getJSONArray("operationalLayers").getJSONObject(0).getJSONObject("popupInfo").getJSONArray("popupElements")
        .getJSONObject(1).getJSONArray("mediaInfos");
    media.put(new JSONObject("{\"type\": \"piechart\", \"title\": \"Status chart\", \"value\": {\"fields\": [\"status\", \"pressure\"]}}"));
    save(portal, "webmaps/map0001.json", map);
    PopupDetailsFragment details = tapTheHydrant();

    tapRow(details.requireView(), "Status chart");
    Fragment page = details.getParentFragment();
    assertEquals(R.id.popupMediaFragment, NavHostFragment.findNavController(page).getCurrentDestination().getId());
    Fragment viewer = page.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof PopupMediaFragment).findFirst().get();
    ViewPager2 pager = viewer.requireView().findViewById(R.id.popupMediaViewPager);
    assertEquals(2, pager.getAdapter().getItemCount());
    assertEquals(1, pager.getCurrentItem());
    assertEquals("2 of 2: Status chart", ((androidx.appcompat.widget.Toolbar) viewer.requireView().findViewById(R.id.popupMediaToolbar)).getTitle().toString());
  }

  /** A popup listing attachments: an image's preview shows its picture, and a tap on a voice note opens the quick look on the audio player. */
  @Test
  public void aPopupShowsItsAttachmentsAndATapOpensOne() throws Exception {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    Path portal = BasemapPickerTest.portalCopy();
    JSONObject webMap = edit(portal, "webmaps/map0001.json");
    webMap.getJSONArray("operationalLayers").getJSONObject(0).getJSONObject("popupInfo").getJSONArray("popupElements")
        .put(new JSONObject("{\"type\": \"attachments\"}"));
    save(portal, "webmaps/map0001.json", webMap);
    MainViewModel map = OpenMapTest.openMap("map0001");
    QueryParameters query = new QueryParameters();
    query.setWhereClause("name = 'H-1'");
    FeatureLayer layer = (FeatureLayer) map.mapLiveData.getValue().getOperationalLayers().get(0);
    ArcGISFeature hydrant = (ArcGISFeature) layer.getFeatureTable().queryFeaturesAsync(query).get().iterator().next();
    hydrant.addAttachmentAsync(PNG, "image/png", "hydrant.png").get();
    hydrant.addAttachmentAsync(new byte[] {1, 2, 3}, "audio/mp4", "leak.m4a").get();
    PopupDetailsFragment details = tapTheHydrant(map);

    android.view.View image = (android.view.View) find(details.requireView(), "hydrant.png").getParent();
    assertTrue(((ImageView) image.findViewById(R.id.thumbnailImageView)).getDrawable() instanceof BitmapDrawable);
    tapRow(details.requireView(), "leak.m4a");
    Fragment page = details.getParentFragment();
    assertEquals(R.id.quickLookFragment, NavHostFragment.findNavController(page).getCurrentDestination().getId());
    Fragment quickLook = page.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof QuickLookFragment).findFirst().get();
    assertTrue(quickLook.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof audioplayer.AudioPlayerFragment));
  }

  /** A hydrant's valves as related records: its popup's row counts them, a tap lists them, a tap on one opens its popup, whose row of its one hydrant opens the hydrant's. */
  @Test
  public void aPopupsRelatedRecordsOpenFromTheirRows() throws Exception {
    Path portal = BasemapPickerTest.portalCopy();
    JSONObject water = edit(portal, "services/Water.json");
    JSONObject hydrants = water.getJSONArray("layers").getJSONObject(0), valves = water.getJSONArray("layers").getJSONObject(1);
    hydrants.put("relationships", new JSONArray("[{\"id\": 0, \"name\": \"Hydrant valves\", \"relatedTableId\": 1, "
        + "\"cardinality\": \"esriRelCardinalityOneToMany\", \"role\": \"esriRelRoleOrigin\", \"keyField\": \"name\"}]"));
    valves.put("relationships", new JSONArray("[{\"id\": 0, \"name\": \"Hydrant valves\", \"relatedTableId\": 0, "
        + "\"cardinality\": \"esriRelCardinalityOneToMany\", \"role\": \"esriRelRoleDestination\", \"keyField\": \"hydrant\"}]"));
    valves.getJSONArray("fields").put(new JSONObject("{\"name\": \"hydrant\", \"type\": \"esriFieldTypeString\", \"alias\": \"Hydrant\"}"));
    for (int i = 0; i < 2; i++) valves.getJSONArray("features").getJSONObject(i).getJSONObject("attributes").put("hydrant", "H-1");
    save(portal, "services/Water.json", water);
    PopupDetailsFragment details = openHydrantsPopup(); // its map shows the valves too
    MainViewModel map = new androidx.lifecycle.ViewModelProvider(details.requireActivity()).get(MainViewModel.class);
    assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).containsAll(Arrays.asList("Related", "Valves (2)")));

    // The valves (a layer of the map) are listed by their popup titles and open with the map's popup of their layer.
    tapRow(details.requireView(), "Valves (2)");
    RelatedElementsFragment related = sheetPage(map, RelatedElementsFragment.class);
    for (int i = 0; i < 5; i++) settle();
    androidx.recyclerview.widget.RecyclerView rows = related.requireView().findViewById(R.id.relatedRecyclerView);
    assertEquals(2, rows.getChildCount());
    assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("Valve V-100", "Valve V-101")));
    rows.getChildAt(0).performClick();
    PopupContainerFragment valve = sheetPage(map, PopupContainerFragment.class);
    for (int i = 0; i < 5; i++) settle();
    List<String> shown = texts(details(valve).requireView());
    assertTrue(shown.toString(), (shown.contains("V-100") || shown.contains("V-101")) && shown.contains("Size") && !shown.contains("Size (in)"));

    // The valve's one hydrant opens directly from its row.
    tapRow(details(valve).requireView(), "Hydrants (1)");
    PopupContainerFragment hydrant = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); (hydrant == null || hydrant == valve) && System.nanoTime() < until; ) hydrant = sheetPage(map, PopupContainerFragment.class);
    for (int i = 0; i < 5; i++) settle();
    assertTrue(hydrant != valve);
    assertTrue(texts(details(hydrant).requireView()).toString(), texts(details(hydrant).requireView()).containsAll(Arrays.asList("Valves (2)", "H-1")));
  }

  /** A popup's actions run from their rows: Add to favorites asks for the favorite's name. */
  @Test
  public void aPopupsActionRunsFromItsRow() throws Exception {
    PopupDetailsFragment details = tapTheHydrant();
    String favorites = details.getString(R.string.favorites_action);
    tapRow(details.requireView(), favorites);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(hasEditText(dialog.getWindow().getDecorView()));
  }

  /** A popup's Copy (offered to a user the licence check accepts) offers its choices in an action sheet; Copy all starts a new hydrant with the copied values and point. */
  @Test
  public void aPopupsCopyOffersItsChoicesAndCopies() throws Exception {
    com.esri.fieldmaps.editing.EditFeatureFragment form = copy(app.editing.EditingSession.openMap("map0001"), "Copy all");
    assertEquals("H-1", app.editing.EditingSession.field(form, "Name").getText().toString());
    assertTrue(form.getViewModel().editTask.feature.getGeometry() != null);
  }

  /** Copy attributes starts a new hydrant with the copied values and no point; submitted with a point, the copy's popup shows, and a tap on the map identifies again (hydrant H-2's popup). */
  @Test
  public void aPopupsCopyAttributesCopiesNoPoint() throws Exception {
    MainViewModel map = app.editing.EditingSession.openMap("map0001");
    MainFragment screen = FragmentManager.findFragment(map.getMapView());
    com.esri.fieldmaps.editing.EditFeatureFragment form = copy(map, "Copy attributes");
    assertEquals("H-1", app.editing.EditingSession.field(form, "Name").getText().toString());
    assertTrue(form.getViewModel().editTask.feature.getGeometry() == null);
    form.binding.addPointButton.performClick();
    app.editing.EditingSession.field(form, "Name").setText("H-1c");
    app.editing.EditingSession.submit(screen);
    assertTrue(app.editing.EditFeaturesTest.popupShows(screen, "H-1c"));
    tap(map.getMapView(), new Point(-13045300, 4036700, SpatialReferences.getWebMercator()));
    assertTrue(app.editing.EditFeaturesTest.popupShows(screen, "H-2"));
  }

  /** Hydrant H-1's popup's Copy, the action sheet's [choice] (offered with the other) and the picker's "Hydrant in service": the form it opens. */
  static com.esri.fieldmaps.editing.EditFeatureFragment copy(MainViewModel map, String choice) throws Exception {
    app.editing.EditingSession.setKeyboard();
    MainFragment screen = FragmentManager.findFragment(map.getMapView());
    PopupDetailsFragment details = tapTheHydrant(map);
    tapRow(details.requireView(), details.getString(R.string.copy_title));
    Fragment sheet = details.requireActivity().getSupportFragmentManager().findFragmentByTag("recentURI");
    assertTrue(texts(sheet.requireView()).toString(), texts(sheet.requireView()).containsAll(Arrays.asList("Copy all", "Copy attributes")));

    tapRow(sheet.requireView(), choice);
    com.esri.fieldmaps.editing.FeatureTemplatePickerFragment picker = app.editing.EditingSession.page(screen, com.esri.fieldmaps.editing.FeatureTemplatePickerFragment.class);
    app.editing.EditingSession.tapRow(picker.requireView().findViewById(R.id.templateRecyclerView), "Hydrant in service");
    return app.editing.EditingSession.page(screen, com.esri.fieldmaps.editing.EditFeatureFragment.class);
  }

  /** Back closes a popup (the sheet hides, and the next Back leaves the map); a tap where nothing lies closes the next one. */
  @Test
  public void backOrATapOnAnEmptySpotClosesThePopup() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    MainFragment screen = FragmentManager.findFragment(map.getMapView());
    com.esri.fieldmaps.MainActivity activity = (com.esri.fieldmaps.MainActivity) screen.requireActivity();
    tapTheHydrant(map);
    assertTrue(app.bookmarks.BookmarksTest.open(screen));
    activity.onBackPressed();
    app.bookmarks.BookmarksTest.hidden(screen);

    tap(map.getMapView(), IdentifyResultListTest.HYDRANT);
    com.esri.fieldmaps.SignInTest.idleUntil(() -> app.bookmarks.BookmarksTest.open(screen));
    tap(map.getMapView(), new Point(-13045100, 4036250, SpatialReferences.getWebMercator()));
    app.bookmarks.BookmarksTest.hidden(screen);
    activity.onBackPressed();
    com.esri.fieldmaps.SignInTest.idleUntil(() -> !screen.isAdded());
    assertEquals(R.id.mapListFragment, com.esri.fieldmaps.SignInTest.navController(activity).getCurrentDestination().getId());
  }

  /** A tap on a field copies its value (not its label) to the clipboard. */
  @Test
  public void aTapOnAFieldCopiesItsValue() throws Exception {
    PopupDetailsFragment details = openHydrantsPopup();
    tapRow(details.requireView(), "Pressure");

    ClipboardManager clipboard = details.requireContext().getSystemService(ClipboardManager.class);
    assertEquals("Pressure", clipboard.getPrimaryClip().getDescription().getLabel().toString());
    assertEquals("65", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  /** A tap on a place search result's graphic, where no feature lies, opens the place's popup in the sheet. */
  @Test
  public void aTapOnAPlaceResultOpensThePlacesPopup() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    Point place = new Point(-13045800, 4036900, SpatialReferences.getWebMercator());
    Graphic graphic = new Graphic(place);
    graphic.getAttributes().put("title", "Harbor Cafe");
    graphic.getAttributes().put("address", "1 Harbor Way");
    map.placeGraphicsOverlay.getGraphics().add(graphic);
    tap(map.getMapView(), place);

    PopupDetailsFragment details = details(sheetPage(map, PopupContainerFragment.class));
    settle();
    assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).contains("1 Harbor Way"));
  }

  static boolean hasEditText(android.view.View view) {
    if (view instanceof EditText) return true;
    for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      if (hasEditText(((android.view.ViewGroup) view).getChildAt(i))) return true;
    }
    return false;
  }

  /** A 1x1 PNG image. */
  static final byte[] PNG = java.util.Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
}
