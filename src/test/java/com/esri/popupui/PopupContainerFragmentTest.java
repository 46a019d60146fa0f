package com.esri.popupui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.FieldsExpressionItem;
import app.identify.results.PopupResultViewModel;
import app.popup.coroutines.PopupAttributeItem;
import app.popup.coroutines.PopupDetailsFragment;
import app.popup.coroutines.PopupItem;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A feature's popup: tapping a result row opens its popup, which shows the feature's fields. */
@RunWith(RobolectricTestRunner.class)
public class PopupContainerFragmentTest {

  static void texts(View view, List<String> out) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
  }

  /** From the start, the identify result list, then a tap on hydrant H-1's row: its popup's details. */
  static PopupDetailsFragment openHydrantsPopup() throws Exception {
    IdentifyResultListFragment list = IdentifyResultListTest.showResultsOfATapOnAHydrant();
    RecyclerView recycler = list.requireView().findViewById(R.id.resultRecyclerView);
    List<Object> rows = list.resultAdapter.getCurrentList();
    int hydrant = 0;
    while (!(rows.get(hydrant) instanceof PopupResultViewModel)
        || !"H-1".equals(((PopupResultViewModel) rows.get(hydrant)).popup.getGeoElement().getAttributes().get("name"))) hydrant++;
    recycler.findViewHolderForAdapterPosition(hydrant).itemView.performClick();
    IdentifyResultListTest.settle();

    Fragment sheetHost = list.getParentFragment();
    PopupContainerFragment popup = (PopupContainerFragment) sheetHost.getChildFragmentManager().getPrimaryNavigationFragment();
    return (PopupDetailsFragment) popup.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
  }

  @Test
  public void aHydrantsRowOpensItsPopupWithItsFields() throws Exception {
    PopupDetailsFragment details = openHydrantsPopup();
    List<String> fields = new ArrayList<>();
    for (PopupItem item : details.getPopupViewModel().getCombinedItemsLive().getValue()) {
      if (item instanceof FieldsExpressionItem) {
        for (Object row : ((FieldsExpressionItem) item).getItems().getValue()) {
          PopupAttributeItem field = (PopupAttributeItem) row;
          fields.add(field.attributeTitle + ": " + field.attributeValue.getValue());
        }
      }
    }
    List<String> shown = new ArrayList<>();
    texts(details.requireView(), shown);
    assertTrue(fields.toString(), fields.contains("Name: H-1") && fields.contains("Pressure: 65"));
    assertTrue(shown.toString(), shown.contains("Name") && shown.contains("H-1") && shown.contains("Pressure") && shown.contains("65"));
  }

  /** The popup's bar chart plots the hydrant's pressure. */
  @Test
  public void aHydrantsChartShowsItsPressure() throws Exception {
    PopupDetailsFragment details = openHydrantsPopup();
    List<String> entries = new ArrayList<>();
    for (PopupItem item : details.getPopupViewModel().getCombinedItemsLive().getValue()) {
      if (item instanceof app.detail.MediaPopupElementItem) {
        app.detail.ChartElementItem chart = (app.detail.ChartElementItem) ((app.detail.MediaPopupElementItem) item).getItems().get(0);
        for (app.detail.ChartLegendItem entry : chart.getLegendItems()) entries.add(entry.title + ": " + entry.legendValue);
      }
    }
    assertEquals("[pressure: 65.0]", entries.toString());
  }

  /** A tap on the popup's chart opens the media viewer over the sheet, on that chart. */
  @Test
  public void aTapOnTheChartOpensTheMediaViewer() throws Exception {
    PopupDetailsFragment details = openHydrantsPopup();
    for (PopupItem item : details.getPopupViewModel().getCombinedItemsLive().getValue()) {
      if (item instanceof app.detail.MediaPopupElementItem) ((app.detail.ChartElementItem) ((app.detail.MediaPopupElementItem) item).getItems().get(0)).onClick();
    }
    IdentifyResultListTest.settle();

    Fragment container = details.getParentFragment();
    assertEquals(R.id.popupMediaFragment, androidx.navigation.fragment.NavHostFragment.findNavController(container).getCurrentDestination().getId());
    Fragment media = container.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof com.esri.popupui.details.PopupMediaFragment).findFirst().get();
    androidx.viewpager2.widget.ViewPager2 pager = media.requireView().findViewById(R.id.popupMediaViewPager);
    assertEquals(1, pager.getAdapter().getItemCount());
  }

  /** A map whose popup lists attachments: a tap on hydrant H-1's voice note in its popup opens the quick look, on the audio player. */
  @Test
  public void aTapOnAnAudioAttachmentOpensTheAudioPlayer() throws Exception {
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
    java.nio.file.Path map = app.basemaps.BasemapPickerTest.portalCopy().resolve("webmaps/map0001.json");
    java.nio.file.Files.writeString(map, java.nio.file.Files.readString(map).replace("{\"type\": \"fields\"}, ", "{\"type\": \"fields\"}, {\"type\": \"attachments\"}, "));
    try {
      com.esri.fieldmaps.MainViewModel main = app.map.OpenMapTest.openMap("map0001");
      com.esri.arcgisruntime.data.QueryParameters query = new com.esri.arcgisruntime.data.QueryParameters();
      query.setWhereClause("name = 'H-1'");
      com.esri.arcgisruntime.layers.FeatureLayer layer = (com.esri.arcgisruntime.layers.FeatureLayer) main.mapLiveData.getValue().getOperationalLayers().get(0);
      com.esri.arcgisruntime.data.ArcGISFeature hydrant = (com.esri.arcgisruntime.data.ArcGISFeature) layer.getFeatureTable().queryFeaturesAsync(query).get().iterator().next();
      hydrant.addAttachmentAsync(new byte[] {1, 2, 3}, "audio/mp4", "leak.m4a").get();
      com.esri.arcgisruntime.mapping.view.MapView mapView = main.getMapView();
      android.graphics.Point tap = mapView.locationToScreen(new com.esri.arcgisruntime.geometry.Point(-13045600, 4036400, com.esri.arcgisruntime.geometry.SpatialReferences.getWebMercator()));
      kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (sc, c) -> main.identify(tap, c));
      IdentifyResultListTest.settle();

      com.esri.fieldmaps.MainFragment screen = androidx.fragment.app.FragmentManager.findFragment(mapView);
      Fragment page = screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
      PopupDetailsFragment details = (PopupDetailsFragment) page.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
      for (PopupItem item : details.getPopupViewModel().getCombinedItemsLive().getValue()) {
        if (item instanceof app.detail.AttachmentsExpressionItem) {
          app.detail.AttachmentsExpressionItem attachments = (app.detail.AttachmentsExpressionItem) item;
          attachments.showAttachmentOptions(attachments.getAttachments().getValue().get(0), details.requireView());
        }
      }
      IdentifyResultListTest.settle();

      assertEquals(R.id.quickLookFragment, androidx.navigation.fragment.NavHostFragment.findNavController(page).getCurrentDestination().getId());
      Fragment quickLook = page.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof com.esri.utilities.attachments.QuickLookFragment).findFirst().get();
      assertTrue(quickLook.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof audioplayer.AudioPlayerFragment));
    } finally {
      System.clearProperty("fieldmaps.portal.data");
    }
  }

  /** A tap on a field copies its value (not its label) to the clipboard. */
  @Test
  public void aTapOnAFieldCopiesItsValue() throws Exception {
    PopupDetailsFragment details = openHydrantsPopup();
    View pressure = find(details.requireView(), "Pressure");
    ((View) pressure.getParent()).performClick();
    IdentifyResultListTest.settle();

    ClipboardManager clipboard = details.requireContext().getSystemService(ClipboardManager.class);
    assertEquals("Pressure", clipboard.getPrimaryClip().getDescription().getLabel().toString());
    assertEquals("65", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  /** On the map screen, a tap on hydrant H-1 (its only feature there) opens its popup in the map's bottom sheet. */
  @Test
  public void aTapOnTheMapOpensThePopupInTheSheet() throws Exception {
    com.esri.fieldmaps.MainViewModel main = app.map.OpenMapTest.openMap("map0001");
    com.esri.arcgisruntime.mapping.view.MapView mapView = main.getMapView();
    android.graphics.Point tap = mapView.locationToScreen(new com.esri.arcgisruntime.geometry.Point(-13045600, 4036400, com.esri.arcgisruntime.geometry.SpatialReferences.getWebMercator()));
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (sc, c) -> main.identify(tap, c));
    IdentifyResultListTest.settle();

    com.esri.fieldmaps.MainFragment map = androidx.fragment.app.FragmentManager.findFragment(mapView);
    assertEquals(R.navigation.popup_navigation, map.getBottomSheetNavController().getCurrentDestinationId());
    Fragment page = map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    PopupDetailsFragment details = (PopupDetailsFragment) page.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
    List<String> shown = new ArrayList<>();
    texts(details.requireView(), shown);
    assertTrue(shown.toString(), shown.contains("H-1"));
  }

  /** A tap on a place search result's graphic, where no feature lies, opens the place's popup in the sheet. */
  @Test
  public void aTapOnAPlaceResultOpensThePlacesPopup() throws Exception {
    com.esri.fieldmaps.MainViewModel main = app.map.OpenMapTest.openMap("map0001");
    com.esri.arcgisruntime.geometry.Point place = new com.esri.arcgisruntime.geometry.Point(-13045800, 4036900, com.esri.arcgisruntime.geometry.SpatialReferences.getWebMercator());
    com.esri.arcgisruntime.mapping.view.Graphic graphic = new com.esri.arcgisruntime.mapping.view.Graphic(place);
    graphic.getAttributes().put("title", "Harbor Cafe");
    graphic.getAttributes().put("address", "1 Harbor Way");
    main.placeGraphicsOverlay.getGraphics().add(graphic);
    com.esri.arcgisruntime.mapping.view.MapView mapView = main.getMapView();
    android.graphics.Point tap = mapView.locationToScreen(place);
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (sc, c) -> main.identify(tap, c));
    IdentifyResultListTest.settle();

    com.esri.fieldmaps.MainFragment map = androidx.fragment.app.FragmentManager.findFragment(mapView);
    Fragment page = map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    PopupDetailsFragment details = (PopupDetailsFragment) page.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
    List<String> shown = new ArrayList<>();
    texts(details.requireView(), shown);
    assertTrue(shown.toString(), shown.contains("1 Harbor Way"));
  }

  static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }
}
