package app.editing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainViewModel;

import org.junit.Before;
import com.esri.arcgisruntime.internal.portal.PortalData;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import velmeza.AttributePopupField;
import velmeza.FeatureEditor;
import velmeza.PopupTextAreaField;
import velmeza.PopupValuePickerViewModel;
import velmeza.RelatedFeatureViewModel;

import app.dialog.host.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Edit and delete an existing hydrant. */
@RunWith(RobolectricTestRunner.class)
public class EditFeaturesTest {

  /** The stand-in service keeps edits for the whole run: later tests read the files afresh. */
  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  MainActivity activity;
  MainViewModel main;
  ServiceFeatureTable table;

  @Before
  public void openHydrants() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    main = EditingSession.signIn(activity);
    table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    ArcGISMap map = new ArcGISMap();
    map.getOperationalLayers().add(new FeatureLayer(table));
    table.loadAsync();
    shadowOf(Looper.getMainLooper()).idle();
    main.mapLiveData.setValue(map);
  }

  List<Feature> hydrants(String where) throws Exception {
    QueryParameters query = new QueryParameters();
    query.setWhereClause(where);
    List<Feature> found = new ArrayList<>();
    table.queryFeaturesAsync(query).get().forEach(found::add);
    return found;
  }

  @Test
  public void editedHydrantKeepsItsNewNameAndDeletedOneIsGone() throws Exception {
    main.startFeatureEdit((ArcGISFeature) hydrants("OBJECTID = 1").get(0), null);
    FeatureEditTask edit = (FeatureEditTask) main.getCurrentFeatureEditor().getValue();
    edit.featureEditor.updateValue("H-1a", edit.featureEditor.popupField("name"));
    Result<?, ?> saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> edit.submit(true, c));
    assertEquals(Result.Success.class, saved.getClass());
    assertEquals(1, hydrants("name = 'H-1a'").size());

    int before = hydrants("1 = 1").size();
    main.startFeatureEdit((ArcGISFeature) hydrants("OBJECTID = 2").get(0), null);
    FeatureEditTask delete = (FeatureEditTask) main.getCurrentFeatureEditor().getValue();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> delete.delete(true, c));
    assertEquals(0, hydrants("OBJECTID = 2").size());
    assertEquals(before - 1, hydrants("1 = 1").size());
  }

  /** The size picker of a valve offers only the sizes its material's contingencies allow. */
  @Test
  public void contingentSizePickerOffersOnlyTheSizesOfTheChosenMaterial() throws Exception {
    FeatureEditor editor = valveEditor();
    editor.updateValue("PVC", editor.popupField("material"));
    assertEquals(Set.of(4, 6), offeredSizes(editor));
    editor.updateValue("DI", editor.popupField("material"));
    assertEquals(Set.of(8, 12), offeredSizes(editor));
  }

  /** A size that only one contingency allows fills in that contingency's material (the form's auto-complete). */
  @Test
  public void sizeOfOneContingencyAutoCompletesItsMaterial() throws Exception {
    FeatureEditor editor = valveEditor();
    editor.updateValue(8, editor.popupField("size"));
    AttributePopupField size = new AttributePopupField(new PopupTextAreaField(activity.getResources(), editor, editor.popupField("size"), null));
    assertEquals("DI", EditFeatureLinksKt.contingentValues(size).get("material"));
    editor.updateValue("PVC", editor.popupField("material"));
    assertEquals(null, EditFeatureLinksKt.contingentValues(size)); // PVC allows no size 8
  }

  FeatureEditor valveEditor() throws Exception {
    ServiceFeatureTable valves = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/1");
    valves.loadAsync();
    valves.getContingentValuesDefinition().loadAsync();
    shadowOf(Looper.getMainLooper()).idle();
    ArcGISFeature valve = (ArcGISFeature) valves.queryFeaturesAsync(new QueryParameters()).get().iterator().next();
    return new FeatureEditor(kotlinx.coroutines.GlobalScope.INSTANCE, activity, valve, null, null, null);
  }

  /** The status picker of a hydrant (its type field) offers one row per template, named by its status. */
  @Test
  public void typePickerNamesEachTemplateByItsStatus() throws Exception {
    FeatureEditor editor = new FeatureEditor(kotlinx.coroutines.GlobalScope.INSTANCE, activity, (ArcGISFeature) hydrants("OBJECTID = 1").get(0), null, null, null);
    List<String> names = new ArrayList<>();
    for (Object item : pickerItems(editor, "status")) names.add(((RelatedFeatureViewModel) item).title);
    assertEquals(List.of("In service", "Out of service"), names);
  }

  Set<Object> offeredSizes(FeatureEditor editor) throws Exception {
    Set<Object> sizes = new java.util.HashSet<>();
    for (Object item : pickerItems(editor, "size")) {
      if (item instanceof RelatedFeatureViewModel) sizes.add(((RelatedFeatureViewModel) item).getValue());
    }
    return sizes;
  }

  List<?> pickerItems(FeatureEditor editor, String field) throws Exception {
    AttributePopupField popupField = new AttributePopupField(new PopupTextAreaField(activity.getResources(), editor, editor.popupField(field), null));
    PopupValuePickerViewModel picker = new PopupValuePickerViewModel(popupField, activity.getApplication());
    for (int i = 0; i < 50 && picker.items.getValue().isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return picker.items.getValue();
  }
}
