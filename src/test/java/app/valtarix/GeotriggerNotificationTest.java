/*
 * Exercises location alerts after a sign-in and a map load. Tracking is turned on, fine location
 * permission granted and the GPS provider enabled on the context that the user's RaldetorManager
 * holds, the main screen is shown, and map0001 is loaded through the view model's coroutine scope;
 * each test then expects the manager's monitors to be Started. One test reports a GPS fix at a
 * hydrant until a notification appears and checks its text; one turns the alerts setting off and
 * on and checks the monitors start again with no uncaught error; one posts an alert's notification
 * and checks that turning alerts off removes it.
 */
package app.valtarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.items.OfflineItem;
import app.session2.SessionManager;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Location alerts: a map with a fence geotrigger, opened with tracking on, notifies when the device enters a fence. */
@RunWith(RobolectricTestRunner.class)
public class GeotriggerNotificationTest {

  @Test
  public void enteringAHydrantFenceShowsItsNotification() throws Exception {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    User user = SessionManager.currentUser();
    // Tracking is turned on before the map loads, so the monitors are expected to be started once
    // the load ends.
    user.getUserSettings().setTrackingEnabled(true);
    // the device's location service as the user's geotrigger manager reaches it
    Context context = user.getLocationManager().context;
    // Permission is granted on that context's application, the one the manager asks.
    shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    // Navigation only queues the fragment; idling the main looper creates it, so it is the primary
    // navigation fragment when its view model is read below.
    host.getNavController().navigate(R.id.mainFragment);
    shadowOf(Looper.getMainLooper()).idle();
    MainViewModel viewModel = ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    Portal portal = user.getPortal();

    PortalItem portalItem = new PortalItem(portal, "map0001");
    portalItem.loadOrThrow();
    OfflineItem item = OfflineItem.OfflineItemFactory.fromPortalItem(portalItem);
    // loadMap is a suspend function; it is started in the view model's scope so that it runs there
    // while the test idles the main looper until it completes.
    Deferred<?> load = BuildersKt.async(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, cont) -> viewModel.loadMap(item, cont));
    SignInTest.idleUntil(load::isCompleted);
    assertEquals(RaldetorManager.MonitorState.Started.INSTANCE, user.getLocationManager().getMonitorState().getValue());

    // the device comes to hydrant H-1 (-13045600, 4036400 in web mercator)
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    // The geographic latitude and longitude of that point.
    fix.setLatitude(34.056566);
    fix.setLongitude(-117.190619);
    fix.setAccuracy(5f);
    // Fixes keep coming until the first notification is posted or the deadline passes.
    for (long until = SignInTest.deadline(); shadowOf(notifications).size() == 0 && System.nanoTime() < until; ) {
      fix.setTime(System.currentTimeMillis()); // the device keeps reporting its fix, also once the monitor listens
      shadowOf(locations).simulateLocation(fix);
      // Advances the main looper's clock by 50 ms and runs what falls due, while the sleep gives
      // other threads real time to work.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
    // If the deadline passed with nothing posted, get(0) throws and fails the test.
    Notification shown = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("enter hydrant H-1", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("H-1"));
    // Stops the monitors so they do not keep running after the test.
    user.getLocationManager().stopMonitors();
  }

  /** Location alerts on when a map opens, turned off and on again, start their monitors again, without an error. */
  @Test
  public void alertsOffAndOnAgainStartTheMonitorsAgain() throws Exception {
    openMapWithAlertsOn();
    User user = SessionManager.currentUser();
    RaldetorManager manager = user.getLocationManager();

    // Errors reaching the test thread's uncaught-exception handler are collected instead, so the
    // final assertion can report them.
    java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
    Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
    Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
    try {
      user.getUserSettings().setIsRaldetorTracking(false);
      // The wait also needs the manager to be inactive, so alerts are turned on again only from a
      // fully stopped state.
      SignInTest.idleUntil(() -> manager.getMonitorState().getValue() == RaldetorManager.MonitorState.Stopped.INSTANCE && !manager.isActive().getValue());
      assertEquals(RaldetorManager.MonitorState.Stopped.INSTANCE, manager.getMonitorState().getValue());
      user.getUserSettings().setIsRaldetorTracking(true);
      SignInTest.idleUntil(() -> manager.getMonitorState().getValue() == RaldetorManager.MonitorState.Started.INSTANCE);
    } finally {
      // Restored in finally so a failed wait does not leave the collecting handler in place for
      // later tests.
      Thread.currentThread().setUncaughtExceptionHandler(handler);
    }
    assertEquals(RaldetorManager.MonitorState.Started.INSTANCE, manager.getMonitorState().getValue());
    // The collected errors form the failure message, so a failure shows what was thrown.
    assertTrue(errors.toString(), errors.isEmpty());
    manager.stopMonitors();
  }

  /** A location alert's notification goes away when location alerts are turned off. */
  @Test
  public void alertsTurnedOffRemoveTheirNotification() throws Exception {
    MainActivity activity = openMapWithAlertsOn();
    User user = SessionManager.currentUser();
    RaldetorManager manager = user.getLocationManager();

    // the alert's message, as a fence's start-tracking action posts it
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // The trailing int is the mask that Kotlin's default-argument call uses to pick which
    // parameters keep their defaults.
    app.notification.NotificationHelper.showNotification$default(RaldetorNotifications.notifier, "H-1", "Tracking started", null, false, null, null, null, 244);
    // Exactly one notification beforehand, so the count of zero below shows that turning alerts
    // off removed it.
    assertEquals(1, shadowOf(notifications).size());
    user.getUserSettings().setIsRaldetorTracking(false);
    SignInTest.idleUntil(() -> manager.getMonitorState().getValue() == RaldetorManager.MonitorState.Stopped.INSTANCE);
    assertEquals(0, shadowOf(notifications).size());
  }

  /** Signed in with location alerts on, the map with the fence geotriggers opened: the alerts' monitors have started. */
  private static MainActivity openMapWithAlertsOn() throws Exception {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    User user = SessionManager.currentUser();
    user.getUserSettings().setTrackingEnabled(true);
    // Alerts are on before the map loads, so the load is expected to leave their monitors started.
    user.getUserSettings().setIsRaldetorTracking(true);
    // Same permission and provider set-up as in the first test, on the context the manager holds.
    shadowOf((android.app.Application) user.getLocationManager().context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf((LocationManager) user.getLocationManager().context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getNavController().navigate(R.id.mainFragment);
    shadowOf(Looper.getMainLooper()).idle();
    MainViewModel viewModel = ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    PortalItem portalItem = new PortalItem(user.getPortal(), "map0001");
    portalItem.loadOrThrow();
    OfflineItem item = OfflineItem.OfflineItemFactory.fromPortalItem(portalItem);
    Deferred<?> load = BuildersKt.async(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, cont) -> viewModel.loadMap(item, cont));
    SignInTest.idleUntil(load::isCompleted);
    // Every caller relies on this: the monitors have started before the test goes on.
    assertEquals(RaldetorManager.MonitorState.Started.INSTANCE, user.getLocationManager().getMonitorState().getValue());
    return activity;
  }
}
