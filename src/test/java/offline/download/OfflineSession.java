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

/** Test set-up for the offline jobs: the app started on Wi-Fi with WorkManager up, the stand-in portal's user signed in, and the screens' rows and menus. */
public final class OfflineSession {
  private OfflineSession() {}

  /** The started app's activity. */
  public static MainActivity activity;

  public static User signIn(Application app) throws Exception {
    // The manifest's startup provider (Robolectric does not create providers by itself) starts WorkManager.
    app.getApplicationInfo().processName = app.getPackageName(); // as on a device: WorkManager schedules in the main process only
    Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.beta.androidx-startup");
    SessionManager.INSTANCE.setUser(null); // the app starts with no user of an earlier test to restore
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

  /** The app's navigation host and the screen it shows. */
  public static androidx.navigation.fragment.NavHostFragment host() {
    return (androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.esri.fieldmaps.beta.R.id.nav_host_fragment);
  }

  public static androidx.fragment.app.Fragment current() {
    return host().getChildFragmentManager().getPrimaryNavigationFragment();
  }

  public static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
  }

  /** The row of [list] whose title reads [title], once it shows (the list laid out tall enough for all its rows). */
  public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String title) throws InterruptedException {
    android.view.View[] found = {null};
    waitFor(() -> {
      list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1000, 6000);
      for (int i = 0; i < list.getChildCount(); i++) {
        android.widget.TextView text = list.getChildAt(i).findViewById(com.esri.fieldmaps.beta.R.id.titleText);
        if (text != null && title.contentEquals(text.getText())) found[0] = list.getChildAt(i);
      }
      return found[0] != null;
    });
    if (found[0] == null) throw new AssertionError("No row " + title);
    return found[0];
  }

  /** The row titled [title] of the list [screen] shows. */
  public static android.view.View row(androidx.fragment.app.Fragment screen, String title) throws InterruptedException {
    return row((androidx.recyclerview.widget.RecyclerView) screen.requireView().findViewById(com.esri.fieldmaps.beta.R.id.recyclerView), title);
  }

  /** Taps the entry titled [title] of the menu the last tap opened. */
  public static void choose(String title) throws InterruptedException {
    android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
    if (menu == null) throw new AssertionError("No menu shown");
    for (int i = 0; i < menu.getMenu().size(); i++) {
      if (title.contentEquals(menu.getMenu().getItem(i).getTitle())) {
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
        settle();
        return;
      }
    }
    java.util.List<CharSequence> entries = new java.util.ArrayList<>();
    for (int i = 0; i < menu.getMenu().size(); i++) entries.add(menu.getMenu().getItem(i).getTitle());
    throw new AssertionError("No menu entry " + title + " in " + entries);
  }

  /** The first fragment of [type] shown under [fm], at any depth. */
  public static <T extends androidx.fragment.app.Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
    for (androidx.fragment.app.Fragment f : fm.getFragments()) {
      T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
      if (found != null) return found;
    }
    return null;
  }

  /** The text of the snackbar the screen shows, or null. */
  public static String snackbar() {
    android.widget.TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    return text != null ? text.getText().toString() : null;
  }

  /** Signed in on Wi-Fi, the map list, and there the Hydrants row's offline areas accessory: the map's areas screen. */
  public static com.esri.browse.MapAreasFragment openHydrantsAreas() throws Exception {
    signIn(androidx.test.core.app.ApplicationProvider.getApplicationContext());
    host().getNavController().navigate(com.esri.fieldmaps.beta.R.id.browse_navigation);
    settle();
    row(current(), "Hydrants").findViewById(com.esri.fieldmaps.beta.R.id.arrowIcon).performClick();
    waitFor(() -> current() instanceof com.esri.browse.MapAreasFragment);
    return (com.esri.browse.MapAreasFragment) current();
  }

  public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !done.getAsBoolean() && System.nanoTime() < until; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

}
