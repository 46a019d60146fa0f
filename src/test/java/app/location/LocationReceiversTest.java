package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import app.session2.SessionManager;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;

import java.io.File;
import java.net.InetAddress;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.time.Duration;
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

import standin.welvavex.ReceiverStandIn;

/** Location from the receivers a user sets up: the active device's fix reaches the app's shared location state. */
@RunWith(RobolectricTestRunner.class)
public class LocationReceiversTest {
    private MainActivity activity;
    private User user;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        user = signIn(activity);
    }

    /** Signs the stand-in portal's user in, as the start screen does, with location and Bluetooth allowed. */
    public static User signIn(MainActivity activity) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        Portal portal = new Portal("https://portal.invalid/portal", true);
        portal.setCredential(new UserCredential("fielduser", "fieldpass"));
        portal.loadAsync();
        waitFor(() -> portal.getLoadStatus() == LoadStatus.LOADED);
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SessionManager.INSTANCE.signIn(portal, activity.getApplication(), cont));
        SessionManager.INSTANCE.setUser(user);
        return user;
    }

    @After
    public void stop() {
        AppGlobals.mutableState.setValue(null);
        AppGlobals.getSession().setCurrentProvider(null);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Saves the device as the active one and starts location as the map does. */
    private LocationFix2 startWith(GpsDevice device) throws Exception {
        return startWith(user, device);
    }

    public static LocationFix2 startWith(User user, GpsDevice device) throws Exception {
        user.getUserSettings().saveGpsDevice(device);
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeout(10_000L, (s, c) -> AppGlobals.fetchSession(c), cont));
        assertEquals(LocationProvider.StartResult.Started.INSTANCE, result);
        waitFor(() -> AppGlobals.state.getValue() instanceof LocationFix2
                && device.getName().equals(((LocationFix2) AppGlobals.state.getValue()).providerName));
        return (LocationFix2) AppGlobals.state.getValue();
    }

    @Test
    public void tcpIpReceiverFixAndSatellites() throws Exception {
        try (ReceiverStandIn receiver = new ReceiverStandIn(new File("stubs/standin/welvavex/receiver.nmea"))) {
            LocationFix2 fix = startWith(new TcpIpGpsDevice("Receiver", InetAddress.getLoopbackAddress().getHostAddress(),
                    receiver.getPort(), 0f, false, false));
            assertEquals(34 + 3.4020 / 60, fix.point.getY(), 1e-9);
            assertEquals(-(117 + 11.7420 / 60), fix.point.getX(), 1e-9);
            assertEquals(ProviderType.TcpIp, fix.providerType);
            assertEquals("Receiver", fix.providerName);
            waitFor(() -> AppGlobals.getSession().satellites.getValue() != null);
            assertEquals(new LocationProvider.SatelliteCount((short) 5, (short) 7), AppGlobals.getSession().satellites.getValue());
        }
    }

    @Test
    public void builtInReceiverFixFromAndroid() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.2);
        location.setLongitude(16.37);
        location.setAccuracy(4f);
        location.setTime(System.currentTimeMillis());
        user.getUserSettings().saveGpsDevice(new InternalGpsDevice("Integrated", 0f, false));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeout(10_000L, (s, c) -> AppGlobals.fetchSession(c), cont));
        assertEquals(LocationProvider.StartResult.Started.INSTANCE, result);
        waitFor(() -> AppGlobals.getSession().connectionState.getValue() == LocationProvider.ConnectionState.Connected);
        shadowOf(manager).simulateLocation(location);
        waitFor(() -> AppGlobals.state.getValue() != null);
        LocationFix2 fix = (LocationFix2) AppGlobals.state.getValue();
        assertEquals(48.2, fix.point.getY(), 1e-9);
        assertEquals(16.37, fix.point.getX(), 1e-9);
        assertEquals(4.0, fix.horizontalAccuracy, 1e-9);
        assertEquals(ProviderType.LocationManager, fix.providerType);
    }

    @Test
    public void simulatedReceiverReportsItsPosition() throws Exception {
        LocationFix2 fix = startWith(new SimulatedGpsDevice("Simulated", 0f, false, "34.056086N, 117.195695W", 1, 120.0, 3.0, 5.0,
                0.0, 0.0, 1.5f, 0.8f, 1.2f, (short) 12, (short) 9, 0f, -1, Float.NaN, NmeaFixType.STANDARD, NmeaAccuracyType.GST));
        assertEquals(34.056086, fix.point.getY(), 1e-9);
        assertEquals(-117.195695, fix.point.getX(), 1e-9);
        assertEquals(3.0, fix.horizontalAccuracy, 1e-9);
        assertEquals("Simulated", fix.providerName);
        assertEquals(new LocationProvider.SatelliteCount((short) 9, (short) 12), AppGlobals.getSession().satellites.getValue());
    }

    @Test
    public void gpxReceiverReplaysTheTrack() throws Exception {
        File gpx = File.createTempFile("track", ".gpx");
        Files.write(gpx.toPath(), ("<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg>"
                + "<trkpt lat=\"46.5\" lon=\"7.25\"><ele>1200</ele><time>2026-03-14T10:00:00Z</time></trkpt>"
                + "<trkpt lat=\"46.501\" lon=\"7.251\"><ele>1201</ele><time>2026-03-14T10:00:10Z</time></trkpt>"
                + "</trkseg></trk></gpx>").getBytes(StandardCharsets.UTF_8));
        LocationFix2 fix = startWith(new GpxSimulatedGpsDevice("Track", 0f, false, 10.0, Uri.fromFile(gpx).toString()));
        assertEquals(46.5, fix.point.getY(), 1e-6);
        assertEquals(7.25, fix.point.getX(), 1e-6);
        assertEquals("Track", fix.providerName);
    }

    @Test
    public void bluetoothReceiverNmeaBecomesAFix() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        user.getUserSettings().saveGpsDevice(new BluetoothGpsDevice("Paired", 0f, false, "00:11:22:33:44:55"));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeout(10_000L, (s, c) -> AppGlobals.fetchSession(c), cont));
        assertEquals(LocationProvider.StartResult.Started.INSTANCE, result);
        OutputStream feeder = shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .getInputStreamFeeder();
        feeder.write(Files.readAllBytes(new File("stubs/standin/welvavex/receiver.nmea").toPath()));
        feeder.flush();
        waitFor(() -> AppGlobals.state.getValue() != null);
        LocationFix2 fix = (LocationFix2) AppGlobals.state.getValue();
        assertEquals(34 + 3.4020 / 60, fix.point.getY(), 1e-9);
        assertEquals(-(117 + 11.7420 / 60), fix.point.getX(), 1e-9);
        assertEquals(ProviderType.BluetoothDevice, fix.providerType);
    }

    @Test
    public void unreachableTcpIpReceiverDoesNotStart() throws Exception {
        int port;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        user.getUserSettings().saveGpsDevice(new TcpIpGpsDevice("Gone", InetAddress.getLoopbackAddress().getHostAddress(), port, 0f, false, false));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> TimeoutKt.withTimeout(10_000L, (s, c) -> AppGlobals.fetchSession(c), cont));
        assertEquals(LocationProvider.StartResult.NotStarted.INSTANCE, result);
        waitFor(() -> AppGlobals.getSession().connectionState.getValue() == LocationProvider.ConnectionState.Disconnected);
        assertEquals(null, AppGlobals.state.getValue());
    }
}
