package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.fieldmaps.MainActivity;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.welvavex.LicenseServiceStandIn;
import welvavex.jssi.android.catalystfacade.PositionUpdate;
import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

/** The handheld's survey receiver behind the mobile manager's licence: with the licence refused it never starts. */
@RunWith(RobolectricTestRunner.class)
public class WelvavexReceiverTest {

    @Test
    public void refusedLicenceKeepsTheReceiverDisconnected() throws Exception {
        // setup() drives the activity through create, start and resume so its fragments and the
        // session exist before sign-in.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationReceiversTest.signIn(activity);
        Application app = activity.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.welvavex.trimblemobilemanager";
        // A package with this name makes the shadow package manager report the mobile manager as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(manager);
        Robolectric.setupContentProvider(LicenseServiceStandIn.class, "com.welvavex.tmm.license");

        LocationProviderManager session = AppGlobals.getSession();
        // a paired receiver the app recognises as Welvavex: the provider factory picks the survey driver
        BluetoothAdapter.getDefaultAdapter().enable();
        // The address must equal the one passed to BluetoothGpsDevice below, or the factory would
        // not see a bonded device with this name.
        BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(paired).setName("Welvavex R12");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(paired));
        LocationProvider provider = session.providerFor(new BluetoothGpsDevice("R12", 0f, true, "00:11:22:33:44:66"), app);
        // The factory must pick the survey driver; otherwise the licence path would not run at
        // all.
        assertTrue(provider instanceof BluetoothGnssDevice);
        session.setCurrentProvider(provider);
        ShadowActivity.IntentForResult login = null;
        // Polls until the app starts an activity for a result or the SignInTest deadline passes;
        // if time runs out, login stays null and the next assertion fails with a
        // NullPointerException.
        for (long until = com.esri.fieldmaps.SignInTest.deadline(); login == null && System.nanoTime() < until; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // the licence step runs on other threads
            login = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals("com.welvavex.tmm.LOGIN", login.intent.getAction());
        // Answers the login with RESULT_OK and an accountTID extra, which moves the licence step
        // on.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("accountTID", "R12"));

        // Waits for a status to appear and for the state to be Disconnected, so the asserts below
        // see the final values and not the initial ones.
        LocationReceiversTest.waitFor(() -> session.status.getValue() != null
                && session.connectionState.getValue() == LocationProvider.ConnectionState.Disconnected);
        assertEquals(LocationProvider.StartResult.NotStarted.INSTANCE, session.status.getValue());
        assertEquals(LocationProvider.ConnectionState.Disconnected, session.connectionState.getValue());
        assertNull(session.fixState.getValue());
        // Clears the current provider on the shared session so later tests start without this
        // receiver.
        session.setCurrentProvider(null);
    }

    /** The survey receiver's course is a compass bearing from the fix just before: north is 0, east 90. */
    @Test
    public void courseIsTheBearingFromThePreviousFix() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationReceiversTest.signIn(activity);
        BluetoothAdapter.getDefaultAdapter().enable();
        BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(paired).setName("Welvavex R12");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(paired));
        BluetoothGnssDevice provider = (BluetoothGnssDevice) AppGlobals.getSession()
                .providerFor(new BluetoothGpsDevice("R12", 0f, true, "00:11:22:33:44:66"), activity.getApplication());

        provider.onPositionUpdate(position(0.6, -2.0));
        // Only latitude grows, by 0.0001 rad, so the move is due north and the expected course is
        // 0.
        provider.onPositionUpdate(position(0.6001, -2.0)); // north
        assertEquals(0.0, provider.getFix().getValue().course, 1e-6);
        // Now only longitude grows, so the move is east and the expected course is 90.
        provider.onPositionUpdate(position(0.6001, -1.9999)); // east
        assertEquals(90.0, provider.getFix().getValue().course, 1e-6);
    }

    /** A receiver's position (radians), autonomous, with a 1 m precision. */
    private static PositionUpdate position(double latitude, double longitude) throws Exception {
        // Looks up the 15-argument constructor by its exact parameter types, and setAccessible
        // lets the test call it even if it is not public.
        Constructor<PositionUpdate> made = PositionUpdate.class.getDeclaredConstructor(double.class, double.class, double.class,
                double.class, double.class, double.class, Date.class, double.class, double.class, double.class, double.class,
                int.class, SolutionType.class, double.class, double.class);
        made.setAccessible(true);
        // Only latitude and longitude vary between calls; new Date() stamps each update with the
        // current time.
        return made.newInstance(latitude, longitude, 400.0, 370.0, 1.0, 1.0, new Date(), 1.5, 0.9, 1.2, 0.0, -1,
                SolutionType.Autonomous, 0.0, 0.0);
    }
}
