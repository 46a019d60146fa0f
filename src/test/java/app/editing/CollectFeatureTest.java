package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;


import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainViewModel;

import com.esri.arcgisruntime.internal.portal.PortalData;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.host.Result;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Collect: a hydrant from the "Hydrant in service" template at a point, its name filled in, submitted to the service table. */
@RunWith(RobolectricTestRunner.class)
public class CollectFeatureTest {

  /** The stand-in service keeps edits for the whole run: later tests read the files afresh. */
  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  ServiceFeatureTable table;
  Point point = new Point(-13045000, 4036000, SpatialReferences.getWebMercator());

  /** Signs in, picks the "Hydrant in service" template at point and types nameValue into its name field. */
  FeatureEditTask collect(String nameValue) throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainViewModel main = EditingSession.signIn(activity);
    table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadAsync();
    shadowOf(Looper.getMainLooper()).idle();
    FeatureTemplate template = table.getFeatureTypes().get(0).getTemplates().get(0);

    main.setFeatureEditRequest(new InitialCollectData(null, null, point, false, null, null, null, null, null, false, false, 0x7FB));
    main.startAddingFeature(new TableFeatureTemplate(template, table), null);
    FeatureEditTask task = (FeatureEditTask) main.getCurrentFeatureEditor().getValue();
    PopupField name = task.featureEditor.popupField("name");
    task.featureEditor.updateValue(nameValue, name);
    return task;
  }

  @Test
  public void collectedHydrantIsStoredWithTemplateAndFormValues() throws Exception {
    FeatureEditTask task = collect("H-9");
    Result<?, ?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> task.submit(true, c));
    assertEquals(Result.Success.class, result.getClass());

    QueryParameters query = new QueryParameters();
    query.setWhereClause("name = 'H-9'");
    List<Feature> found = new ArrayList<>();
    table.queryFeaturesAsync(query).get().forEach(found::add);
    assertEquals(1, found.size());
    assertEquals(1, ((Number) found.get(0).getAttributes().get("status")).intValue());
    assertEquals(point.getX(), ((Point) found.get(0).getGeometry()).getX(), 0.001);
  }

  @Test
  public void withoutNetworkTheSubmitFailsAndNothingIsStored() throws Exception {
    FeatureEditTask task = collect("H-10");
    ConnectivityManager connectivity = (ConnectivityManager) task.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    Result<?, ?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> task.submit(true, c));
    assertEquals(Result.Failure.class, result.getClass());
    QueryParameters query = new QueryParameters();
    query.setWhereClause("name = 'H-10'");
    assertFalse(table.queryFeaturesAsync(query).get().iterator().hasNext());
  }

  @Test
  public void newFeatureOpensTheTemplatePickerOnTheMapAndTheTappedTemplateIsCollected() throws Exception {
    MainViewModel main = app.map.OpenMapTest.openMap("map0001");
    EditingSession.setKeyboard();
    com.esri.fieldmaps.MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    map.getToolbar().getMenu().performIdentifierAction(com.esri.fieldmaps.beta.R.id.collect, 0); // the map's Collect tool
    com.esri.fieldmaps.editing.FeatureTemplatePickerFragment picker = null;
    for (int i = 0; i < 50 && picker == null; i++) {
      com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
      picker = (com.esri.fieldmaps.editing.FeatureTemplatePickerFragment) map.getBottomSheetNavController().fragment.navHostFragment
          .getChildFragmentManager().getPrimaryNavigationFragment();
    }
    FeatureTemplatePickerViewModel templates = picker.getTemplatePickerViewModel();
    for (int i = 0; i < 50 && (templates.getSections().getValue() == null || templates.getSections().getValue().isEmpty()); i++) {
      com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    }
    FeatureTemplateListItem first = (FeatureTemplateListItem) templates.getSections().getValue().get(0).items.get(0);
    first.select();
    com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    FeatureEditTask task = (FeatureEditTask) main.getCurrentFeatureEditor().getValue();
    assertEquals(FeatureEditTask.EditAction.Create, task.action);
    ((TableFeatureTemplate) first.getFeatureTemplateInfo()).template.getPrototypeAttributes()
        .forEach((field, value) -> assertEquals(value, task.feature.getAttributes().get(field)));

    // Saved from the form the picker opened, the template is the newest of the picker's recent ones.
    com.esri.fieldmaps.editing.EditFeatureFragment form = (com.esri.fieldmaps.editing.EditFeatureFragment) map.getBottomSheetNavController()
        .fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> form.getViewModel().stopEditing(true, c));
    assertEquals(first.getFeatureTemplateInfo(), TemplateRecents.recent.get(TemplateRecents.recent.size() - 1));
  }
}
