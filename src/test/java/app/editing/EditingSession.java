package app.editing;

import androidx.lifecycle.ViewModelProvider;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.ViewModelFactoryMultiplexer;

import app.compass.CompassNavigationViewModel;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The editing tests' start: fielduser signed in to the stand-in portal, the map's view model made as the app's factory makes it. */
public final class EditingSession {

  private EditingSession() {
  }

  public static MainViewModel signIn(MainActivity activity) throws InterruptedException {
    setKeyboard();
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    SessionManager.INSTANCE.setUser(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> SessionManager.INSTANCE.loadAndSignIn(portal, activity.getApplication(), c)));
    return new ViewModelProvider(activity, new ViewModelFactoryMultiplexer(activity.getApplication(),
        new CompassNavigationViewModel(activity.getApplication()))).get(MainViewModel.class);
  }

  /** The device's keyboard, which a form's text row asks after for its input type. */
  public static void setKeyboard() {
    android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method", "com.android.inputmethod.latin/.LatinIME");
  }
}
