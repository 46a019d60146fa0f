package app.editmultiple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.editing.EditingSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import velmeza.TextBoxListItemViewModel;

/** Edit several features at once: one value typed on the multi-feature form is stored on both hydrants. */
@RunWith(RobolectricTestRunner.class)
public class EditMultipleTest {

  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  @Test
  public void oneValueIsStoredOnBothFeatures() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainViewModel main = EditingSession.signIn(activity);
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    ArcGISMap map = new ArcGISMap();
    map.getOperationalLayers().add(new FeatureLayer(table));
    table.loadAsync();
    shadowOf(Looper.getMainLooper()).idle();
    main.mapLiveData.setValue(map);
    QueryParameters query = new QueryParameters();
    query.setWhereClause("OBJECTID IN (1, 2)");
    List<ArcGISFeature> features = new ArrayList<>();
    table.queryFeaturesAsync(query).get().forEach(f -> features.add((ArcGISFeature) f));

    MultiVelmeZaSegue segue = new ViewModelProvider(activity).get(MultiVelmeZaSegue.class);
    segue.formModel = main;
    segue.features = features;
    MultiVelmeZaViewModel form = new ViewModelProvider(activity, new MultiVelmeZaViewModelFactory(activity.getApplication(), segue)).get(MultiVelmeZaViewModel.class);
    shadowOf(Looper.getMainLooper()).idle();
    TextBoxListItemViewModel name = null;
    for (TextBoxListItemViewModel row : form.getRelatedListHolder().getValue()) if (row.item.getKey().equals("name")) name = row;
    name.setNewValue("Both");
    shadowOf(Looper.getMainLooper()).idle();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> form.stopEditing(true, c));

    query.setWhereClause("name = 'Both'");
    List<Object> stored = new ArrayList<>();
    table.queryFeaturesAsync(query).get().forEach(stored::add);
    assertEquals(2, stored.size());
  }
}
