package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.map.OpenMapTest;
import app.session2.SessionManager;
import app.settings2.AppSettings2;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.account.User;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.welvavex.ReceiverStandIn;

/**
 * Location from the receivers a user sets up: a receiver is added on the profile's Location
 * provider screens, a tap on its row makes it the active one, and the map's GPS tool shows where
 * it is.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationReceiversTest {
    private MainFragment map;
    private MainActivity activity;

    @Before
    public void newSession() throws Exception {
        newLocationSession();
    }

    /** The map screen of an opened map, with location allowed and the device's GPS on. */
    public static MainFragment openMapWithLocation() throws Exception {
        MainViewModel viewModel = OpenMapTest.openMap("map0001");
        MainFragment map = FragmentManager.findFragment(viewModel.getMapView());
        allowLocation(map.requireActivity().getApplication());
        return map;
    }

    /** Location and Bluetooth allowed, and the device's GPS on. */
    private static void allowLocation(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The opened map's screen is the one the tests tap. */
    private void openMap() throws Exception {
        map = openMapWithLocation();
        activity = (MainActivity) map.requireActivity();
    }

    /** Signs the stand-in portal's user in, as the start screen does, with location and Bluetooth allowed (other parts' tests). */
    public static User signIn(MainActivity activity) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        Portal portal = new Portal("https://portal.invalid/portal", true);
        portal.setCredential(new UserCredential("fielduser", "fieldpass"));
        portal.loadAsync();
        waitFor(() -> portal.getLoadStatus() == LoadStatus.LOADED);
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SessionManager.INSTANCE.signIn(portal, activity.getApplication(), cont));
        SessionManager.INSTANCE.setUser(user);
        newLocationSession();
        return user;
    }

    /** Saves the device as the active one and starts the location session (other parts' tests). */
    public static LocationFix2 startWith(User user, GpsDevice device) throws Exception {
        user.getUserSettings().saveGpsDevice(device);
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeout(10_000L, (s, c) -> AppGlobals.fetchSession(c), cont));
        assertEquals(LocationProvider.StartResult.Started.INSTANCE, result);
        waitFor(() -> AppGlobals.state.getValue() instanceof LocationFix2
                && device.getName().equals(((LocationFix2) AppGlobals.state.getValue()).providerName));
        return (LocationFix2) AppGlobals.state.getValue();
    }

    /**
     * As on a new start of the app: the shared session and data source are built again, bound to
     * this test's activity and scope rather than an earlier test's (statics outlive a test).
     */
    public static void newLocationSession() throws Exception {
        if (AppGlobals.session.isInitialized()) {
            AppGlobals.getSession().setCurrentProvider(null);
        }
        Object unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null);
        Object[][] lazies = {{AppGlobals.session, AppGlobals.SessionFactory.instance},
                {AppGlobals.locationDataSource, AppGlobals.DataSourceFactory.instance},
                {AppGlobals.positionFlow, AppGlobals.PositionFlowProvider.instance},
                {AppGlobals.satelliteFlow, AppGlobals.SatelliteFlowProvider.instance},
                {AppGlobals.statusFlow, AppGlobals.StatusFlowProvider.instance}};
        for (Object[] lazy : lazies) {
            Field initializer = lazy[0].getClass().getDeclaredField("initializer");
            Field value = lazy[0].getClass().getDeclaredField("_value");
            initializer.setAccessible(true);
            value.setAccessible(true);
            initializer.set(lazy[0], lazy[1]);
            value.set(lazy[0], unset);
        }
        AppGlobals.mutableState.setValue(null);
    }

    @After
    public void stop() {
        AppGlobals.mutableState.setValue(null);
        if (AppGlobals.session.isInitialized()) {
            AppGlobals.getSession().setCurrentProvider(null);
        }
        idle();
        SessionManager.INSTANCE.setUser(null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static void waitFor(BooleanSupplier condition) {
        for (long until = com.esri.fieldmaps.SignInTest.deadline(); !condition.getAsBoolean() && System.nanoTime() < until; ) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
        // what the awaited work handed to the main thread on its way (a state collected there) is run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the map's GPS tool, then the location the map's location display shows. */
    public static LocationDataSource.Location tapGpsTool(MainFragment map) {
        map.getToolbar().getMenu().performIdentifierAction(R.id.gps, 0);
        waitFor(() -> map.getLocationDisplay().getLocation() != null);
        return map.getLocationDisplay().getLocation();
    }

    private static AppSettings2 settings() {
        return SessionManager.currentUser().getUserSettings();
    }

    /** The fragment of this class on screen (a page or a dialog), wherever it is hosted. */
    private <T extends Fragment> T shown(Class<T> type) {
        idle();
        T found = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName() + " not shown", found);
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows of a list as the screen shows them (laid out tall enough for all of them). */
    private static List<View> rows(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** A tap on the row of the list that shows this text. */
    private static void tapRow(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The input of the list's row with this label. */
    private static EditText input(RecyclerView list, String label) {
        for (View row : rows(list)) {
            if (row instanceof TextInputLayout && label.equals(String.valueOf(((TextInputLayout) row).getHint()))) {
                return ((TextInputLayout) row).getEditText();
            }
        }
        throw new AssertionError("no input " + label);
    }

    /** The input of the screen that shows this label. */
    private static EditText labelled(View view, String label) {
        if (view instanceof TextInputLayout && label.equals(String.valueOf(((TextInputLayout) view).getHint()))) {
            return ((TextInputLayout) view).getEditText();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text into the input of the list's row with this label. */
    private static void type(RecyclerView list, String label, String text) {
        input(list, label).setText(text);
        idle();
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The screen the activity shows. */
    private Fragment current() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Back (once or more) until the map list shows. */
    private com.esri.browse.MapListFragment backToMapList() {
        return backToMapList(activity);
    }

    /** Back (once or more) until the activity's map list shows (other parts' tests too). */
    public static com.esri.browse.MapListFragment backToMapList(MainActivity activity) {
        androidx.fragment.app.FragmentManager screens = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager();
        for (int i = 0; i < 5 && !(screens.getPrimaryNavigationFragment() instanceof com.esri.browse.MapListFragment); i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        waitFor(() -> screens.getPrimaryNavigationFragment() instanceof com.esri.browse.MapListFragment);
        return (com.esri.browse.MapListFragment) screens.getPrimaryNavigationFragment();
    }

    /**
     * The profile's Location provider screen (the GPS devices list), opened as the user does: after
     * signing in, the map list's profile button opens the profile; the developer settings'
     * simulated and TCP/IP receivers are switched on there.
     */
    private RecyclerView openReceivers() {
        activity = com.esri.fieldmaps.SignInTest.signIn("fielduser", "fieldpass");
        allowLocation(activity.getApplication());
        backToMapList().requireView().findViewById(R.id.profileButton).performClick();
        RecyclerView profile = shown(com.esri.fieldmaps.profile.ProfileFragment.class).requireView().findViewById(R.id.profileList);
        rows(profile).get(0).performClick(); // the user's row opens the developer settings
        app.databinding4.SettingsFragmentBinding developer = androidx.databinding.DataBindingUtil.getBinding(
                shown(com.esri.fieldmaps.profile.DeveloperSettingsFragment.class).requireView());
        // (switched on where they are off: the user's settings may keep them on from an earlier sign-in)
        if (!developer.simulateGpsSwitch.isChecked()) {
            developer.simulateGpsSwitch.performClick();
        }
        if (!developer.tcpIpGpsSwitch.isChecked()) {
            developer.tcpIpGpsSwitch.performClick();
        }
        back();
        tapRow(shown(com.esri.fieldmaps.profile.ProfileFragment.class).requireView().findViewById(R.id.profileList),
                activity.getString(R.string.location_settings_provider_title));
        return devices();
    }

    private RecyclerView devices() {
        return shown(com.esri.fieldmaps.profile.GpsDevicesFragment.class).requireView().findViewById(R.id.recyclerView);
    }

    /** The add button of the devices list, a tap on the kind of receiver, then Next. */
    private void addReceiver(String kind) {
        shown(com.esri.fieldmaps.profile.GpsDevicesFragment.class).requireView().findViewById(R.id.addDeviceButton).performClick();
        com.esri.fieldmaps.profile.AddGpsDeviceFragment add = shown(com.esri.fieldmaps.profile.AddGpsDeviceFragment.class);
        tapRow(add.requireView().findViewById(R.id.recyclerView), kind);
        assertTrue(add.toolbar.getMenu().findItem(R.id.next).isEnabled());
        add.toolbar.getMenu().performIdentifierAction(R.id.next, 0);
        idle();
    }

    /** Taps the stored receiver's row in the devices list: it becomes the active one, shown over the list. */
    private GpsDevice activate(String name) {
        tapRow(devices(), name);
        return active(name);
    }

    /** The active receiver, which has this name. */
    private GpsDevice active(String name) {
        GpsDevice active = settings().getActiveGpsDevice();
        assertEquals(name, active.getName());
        // the list shows it as the active receiver, over the others
        assertTrue(texts(shown(com.esri.fieldmaps.profile.GpsDevicesFragment.class).requireView().findViewById(R.id.activeDevice)).contains(name));
        return active;
    }

    /** Back from the profile to the map list, where a tap on the map's row opens the map. */
    private void openMapFromList() {
        RecyclerView list = backToMapList().requireView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).stream().anyMatch(row -> texts(row).contains("Hydrants")));
        tapRow(list, "Hydrants");
        waitFor(() -> current() instanceof MainFragment && !Boolean.TRUE.equals(((MainFragment) current()).getViewModel().loadingLive.getValue())
                && ((MainFragment) current()).getViewModel().getMapView().getMap() != null);
        map = (MainFragment) current();
        assertEquals("map0001", map.getViewModel().getMapItem().itemId);
    }

    private static Point wgs84(LocationDataSource.Location location) {
        return (Point) GeometryEngine.project(location.getPosition(), SpatialReferences.getWgs84());
    }

    /** The device's own receiver reports a fix at 34.0553, -117.1825 with [accuracy] (m): the fix, once the map shows it. */
    public static Location simulateFix(MainFragment map, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(34.0553);
        location.setLongitude(-117.1825);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) map.requireContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitFor(() -> map.getLocationDisplay().getLocation() != null);
        return location;
    }

    @Test
    public void builtInLocationShowsOnTheMapFromTheGpsTool() throws Exception {
        // the user makes the device's own receiver the active one (the user's settings can keep
        // another one active from an earlier sign-in), then opens the map
        RecyclerView devices = openReceivers();
        String builtIn = activity.getString(R.string.location_settings_location_provider_integrated);
        // (its row is in the list unless it is the active one already, shown over the list)
        if (rows(devices).stream().anyMatch(row -> texts(row).contains(builtIn))) {
            tapRow(devices, builtIn);
        }
        active(builtIn);
        openMapFromList();
        map.getToolbar().getMenu().performIdentifierAction(R.id.gps, 0);
        waitFor(() -> AppGlobals.getSession().connectionState.getValue() == LocationProvider.ConnectionState.Connected);
        simulateFix(map, 4f);

        assertEquals(34.0553, wgs84(map.getLocationDisplay().getLocation()).getY(), 1e-9);
        assertEquals(4.0, map.getLocationDisplay().getLocation().getHorizontalAccuracy(), 1e-9);
        // the tool's first tap recenters the map on the location
        assertEquals(LocationDisplay.AutoPanMode.RECENTER, map.getLocationDisplay().getAutoPanMode());
        Point center = (Point) GeometryEngine.project(map.getMapView().getVisibleArea().getExtent().getCenter(), SpatialReferences.getWgs84());
        assertEquals(-117.1825, center.getX(), 1e-6);
    }

    /** With the GPS tool on, the next map opened (another, then the first again) shows the location on its map view. */
    @Test
    public void mapsOpenedAfterTheGpsToolWasOnShowTheLocation() throws Exception {
        openMap();
        settings().saveGpsDevice(new com.esri.agsutilities.locationsettings.InternalGpsDevice(activity.getString(R.string.location_settings_location_provider_integrated), 0f, false));
        map.getToolbar().getMenu().performIdentifierAction(R.id.gps, 0);
        waitFor(() -> AppGlobals.getSession().connectionState.getValue() == LocationProvider.ConnectionState.Connected);
        simulateFix(map, 4f);
        for (String itemId : new String[] {"map0002", "map0001"}) {
            backToMapList();
            map = FragmentManager.findFragment(OpenMapTest.openMap(activity, itemId).getMapView());
            simulateFix(map, 4f); // (waits until the new map view's location display shows it)
            assertEquals(34.0553, wgs84(map.getLocationDisplay().getLocation()).getY(), 1e-9);
        }
    }

    @Test
    public void tcpIpReceiverOnALocalPortShowsOnTheMap() throws Exception {
        try (ReceiverStandIn receiver = new ReceiverStandIn(new File("stubs/standin/welvavex/receiver.nmea"))) {
            openReceivers();
            addReceiver(activity.getString(R.string.location_provider_tcp_ip_name));
            View details = shown(com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment.class).requireView();
            // the inputs, found by their labels
            labelled(details, "Name").setText("Rover");
            labelled(details, "Host").setText(InetAddress.getLoopbackAddress().getHostAddress());
            assertEquals("0", labelled(details, "Antenna height").getText().toString());
            // a port of 0 is refused: the screen stays and nothing is stored
            labelled(details, "Port").setText("0");
            ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0);
            idle();
            assertTrue(shown(com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment.class).isVisible());
            assertTrue(settings().gpsDevicesFlow.getValue().stream().noneMatch(device -> "Rover".equals(device.getName())));
            labelled(details, "Port").setText(String.valueOf(receiver.getPort()));
            ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0);
            idle();
            TcpIpGpsDevice device = (TcpIpGpsDevice) activate("Rover");
            assertEquals(receiver.getPort(), device.getPort());
            openMapFromList();

            LocationDataSource.Location location = tapGpsTool(map);
            assertEquals(34 + 3.4020 / 60, wgs84(location).getY(), 1e-9);
            assertEquals(-(117 + 11.7420 / 60), wgs84(location).getX(), 1e-9);
            assertEquals("Rover", ((LocationFix2) AppGlobals.state.getValue()).providerName);
            waitFor(() -> AppGlobals.getSession().satellites.getValue() != null);
            assertEquals(new LocationProvider.SatelliteCount((short) 5, (short) 7), AppGlobals.getSession().satellites.getValue());
        }
    }

    @Test
    public void unreachableTcpIpReceiverLeavesTheMapWithoutLocation() throws Exception {
        openMap();
        int port;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        settings().saveGpsDevice(new TcpIpGpsDevice("Gone", InetAddress.getLoopbackAddress().getHostAddress(), port, 0f, false, false));
        map.getToolbar().getMenu().performIdentifierAction(R.id.gps, 0);
        waitFor(() -> AppGlobals.getSession().status.getValue() != null);
        assertEquals(LocationProvider.StartResult.NotStarted.INSTANCE, AppGlobals.getSession().status.getValue());
        assertEquals(LocationProvider.ConnectionState.Disconnected, AppGlobals.getSession().connectionState.getValue());
        assertNull(map.getLocationDisplay().getLocation());
    }

    /** A TCP/IP receiver that is switched off (its end of the stream reached) leaves the session disconnected. */
    @Test
    public void tcpIpReceiverThatGoesAwayDisconnects() throws Exception {
        openMap();
        ReceiverStandIn receiver = new ReceiverStandIn(new File("stubs/standin/welvavex/receiver.nmea"));
        settings().saveGpsDevice(new TcpIpGpsDevice("Base", InetAddress.getLoopbackAddress().getHostAddress(), receiver.getPort(), 0f, false, false));
        tapGpsTool(map);
        assertEquals(LocationProvider.ConnectionState.Connected, AppGlobals.getSession().connectionState.getValue());
        receiver.close();
        waitFor(() -> AppGlobals.getSession().connectionState.getValue() == LocationProvider.ConnectionState.Disconnected);
    }

    @Test
    public void simulatedReceiverTakesTypedValuesAndIsMadeActive() {
        openReceivers();
        addReceiver(activity.getString(R.string.location_provider_simulated_name));
        com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment detail = shown(com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment.class);
        RecyclerView values = detail.requireView().findViewById(R.id.simulatedProviderAttributesRecyclerView);
        type(values, "Horizontal accuracy", "2.5");
        type(values, "Altitude", "120");
        type(values, "Satellites in use", "9");
        type(values, "PDOP", "1.5");
        // text that is no number stores 0
        type(values, "Station ID", "abc");
        String name = detail.getViewModel().device.getName();
        ((Toolbar) detail.requireView().findViewById(R.id.profileToolbar)).getMenu().performIdentifierAction(R.id.save_location_provider, 0);
        idle();

        SimulatedGpsDevice device = (SimulatedGpsDevice) activate(name);
        assertEquals(2.5, device.getHorizontalAccuracy(), 1e-9);
        assertEquals(120.0, device.getAltitude(), 1e-9);
        assertEquals(9, device.getSatellitesInUse());
        assertEquals(1.5f, device.getPositionDop(), 1e-6);
        assertEquals(0, device.getReferenceStationId());
    }

    @Test
    public void gpxReceiverReplaysItsTrackToTheLastPointWithTheTypedAccuracy() throws Exception {
        File gpx = new File(RuntimeEnvironment.getApplication().getCacheDir(), "track.gpx");
        Files.write(gpx.toPath(), ("<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg>"
                + "<trkpt lat=\"46.5\" lon=\"7.25\"><ele>1200</ele><time>2026-03-14T10:00:00Z</time></trkpt>"
                + "<trkpt lat=\"46.501\" lon=\"7.251\"><ele>1201</ele><time>2026-03-14T10:00:01Z</time></trkpt>"
                + "</trkseg></trk></gpx>").getBytes(StandardCharsets.UTF_8));
        openReceivers();
        addReceiver(activity.getString(R.string.location_provider_gpx_name));
        com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment detail = shown(com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment.class);
        RecyclerView values = detail.requireView().findViewById(R.id.simulatedProviderAttributesRecyclerView);
        // a tap on the file row opens the document picker, which answers with the file
        input(values, activity.getString(R.string.select_gpx_file)).performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Robolectric.setupContentProvider(PickedDocuments.class, "documents.invalid");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents.invalid/track.gpx")));
        idle();
        // the row shows the picked file
        assertEquals("track.gpx", input(values, activity.getString(R.string.select_gpx_file)).getText().toString());
        type(values, activity.getString(R.string.location_provider_detail_simulated_horizontal_accuracy_label), "3.5");
        String name = detail.getGpxViewModel().device.getName();
        ((Toolbar) detail.requireView().findViewById(R.id.profileToolbar)).getMenu().performIdentifierAction(R.id.save_location_provider, 0);
        idle();
        GpxSimulatedGpsDevice device = (GpxSimulatedGpsDevice) activate(name);
        // the typed accuracy outlives making it active (a copy of the stored device)
        assertEquals(3.5, device.horizontalAccuracy, 1e-9);
        openMapFromList();

        List<double[]> shown = new CopyOnWriteArrayList<>(); // latitude and time of each location the map shows
        map.getLocationDisplay().addLocationChangedListener(event -> shown.add(new double[] {
                wgs84(event.getLocation()).getY(), event.getLocation().getTimeStamp().getTimeInMillis()}));
        LocationDataSource.Location location = tapGpsTool(map);
        assertEquals(46.5, wgs84(location).getY(), 1e-6);
        assertEquals(3.5, location.getHorizontalAccuracy(), 1e-9);
        assertEquals(device.getSpeed(), location.getVelocity(), 1e-9);
        // the track's last point is shown (a second) before the replay starts over at the first
        waitFor(() -> lastPointShownFor(shown) != null);
        assertTrue(lastPointShownFor(shown) >= 900);
    }

    /** The documents app the picker answers from: its documents are the files of the cache, by name. */
    public static class PickedDocuments extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** How long (ms) the track's last point was shown before its first came again; null until then. */
    private static Double lastPointShownFor(List<double[]> shown) {
        Double lastShownAt = null;
        for (double[] location : shown) {
            if (lastShownAt == null && Math.abs(location[0] - 46.501) < 1e-6) {
                lastShownAt = location[1];
            } else if (lastShownAt != null && Math.abs(location[0] - 46.5) < 1e-6) {
                return location[1] - lastShownAt;
            }
        }
        return null;
    }

    @Test
    public void pairedBluetoothReceiverIsAddedAndMadeActive() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(paired).setName("Paired");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
        openReceivers();
        addReceiver("Paired");
        ((Toolbar) shown(com.esri.fieldmaps.profile.GpsDeviceDetailFragment.class).requireView().findViewById(R.id.profileToolbar))
                .getMenu().performIdentifierAction(R.id.done, 0);
        idle();
        // the paired receiver, once added, is the active one
        BluetoothGpsDevice device = (BluetoothGpsDevice) active("Paired");
        assertEquals("00:11:22:33:44:55", device.getAddress());
    }

    /** A paired receiver that reports no name is not a survey receiver: it streams NMEA. */
    @Test
    public void pairedReceiverWithoutANameStreamsNmea() throws Exception {
        openMap();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:77");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
        LocationProvider provider = AppGlobals.getSession().providerFor(
                new BluetoothGpsDevice("Receiver", 0f, true, "00:11:22:33:44:77"), activity.getApplication());
        assertTrue(String.valueOf(provider), provider instanceof BluetoothLocationProvider);
    }
}
