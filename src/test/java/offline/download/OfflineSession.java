package offline.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.offline.FavoriteCache;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Test set-up for the offline jobs: the app started on Wi-Fi with WorkManager up, and the stand-in portal's user signed in. */
public final class OfflineSession {
  private OfflineSession() {}

  /** The started app's activity. */
  public static MainActivity activity;

  public static User signIn(Application app) throws Exception {
    // The manifest's startup provider (Robolectric does not create providers by itself) starts WorkManager.
    app.getApplicationInfo().processName = app.getPackageName(); // as on a device: WorkManager schedules in the main process only
    Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.beta.androidx-startup");
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    connect(app, ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);
    // The offline cache is a process-wide object: nothing of an earlier test's items stays known.
    for (java.util.Map<?, ?> known : java.util.List.of(FavoriteCache.cache, FavoriteCache.INSTANCE.getOfflineItems(), FavoriteCache.downloadableItems,
        FavoriteCache.activeDownloads, FavoriteCache.syncInfos, FavoriteCache.syncErrors, FavoriteCache.references)) {
      known.clear();
    }
    FavoriteCache.activeJobs.clear();
    Portal portal = new Portal("https://portal.invalid", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    User user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> SessionManager.INSTANCE.loadAndSignIn(portal, app, c));
    SessionManager.INSTANCE.setUser(user);
    return user;
  }

  /** The device's network becomes Wi-Fi or cellular (TYPE_MOBILE, TRANSPORT_CELLULAR). */
  public static void connect(Application app, int type, int transport) {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(transport);
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

}
