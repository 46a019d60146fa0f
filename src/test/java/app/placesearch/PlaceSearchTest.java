package app.placesearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;
import androidx.test.core.app.ApplicationProvider;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.map.MapViewModel;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Search places: the submitted text is geocoded by the map's locator and listed as place results. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

  static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
  }

  @Test
  public void submittedTextListsTheLocatorsPlaces() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    SessionManager.INSTANCE.setUser(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> SessionManager.INSTANCE.loadAndSignIn(portal, app, continuation)));
    MapViewModel mapViewModel = new MapViewModel(app);
    mapViewModel.locatorTask = new com.esri.arcgisruntime.tasks.geocode.LocatorTask("https://portal.invalid/server/rest/services/World/GeocodeServer");
    PlaceSearchViewModel viewModel = new PlaceSearchViewModel(app, mapViewModel);
    viewModel.setMap(new ArcGISMap());

    viewModel.getSearchText().setValue("Main Street");
    settle();
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new SearchContinuation(viewModel, app, null, null));
    settle();

    List<String> titles = new ArrayList<>();
    for (Object item : viewModel.getPlacesSection().getValue().items) titles.add(((PlaceSearchItem) item).getTitle().getValue().toString());
    assertEquals(List.of("Town Hall, 1 Main Street"), titles);
  }
}
