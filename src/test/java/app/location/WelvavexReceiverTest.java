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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.welvavex.LicenseServiceStandIn;

/** The handheld's survey receiver behind the mobile manager's licence: with the licence refused it never starts. */
@RunWith(RobolectricTestRunner.class)
public class WelvavexReceiverTest {

    @Test
    public void refusedLicenceKeepsTheReceiverDisconnected() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationReceiversTest.signIn(activity);
        Application app = activity.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.welvavex.trimblemobilemanager";
        shadowOf(app.getPackageManager()).installPackage(manager);
        Robolectric.setupContentProvider(LicenseServiceStandIn.class, "com.welvavex.tmm.license");

        LocationProviderManager session = AppGlobals.getSession();
        // a paired receiver the app recognises as Welvavex: the provider factory picks the survey driver
        BluetoothAdapter.getDefaultAdapter().enable();
        BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(paired).setName("Welvavex R12");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(paired));
        LocationProvider provider = session.providerFor(new BluetoothGpsDevice("R12", 0f, true, "00:11:22:33:44:66"), app);
        assertTrue(provider instanceof BluetoothGnssDevice);
        session.setCurrentProvider(provider);
        ShadowActivity.IntentForResult login = null;
        for (long until = com.esri.fieldmaps.SignInTest.deadline(); login == null && System.nanoTime() < until; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // the licence step runs on other threads
            login = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals("com.welvavex.tmm.LOGIN", login.intent.getAction());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("accountTID", "R12"));

        LocationReceiversTest.waitFor(() -> session.status.getValue() != null
                && session.connectionState.getValue() == LocationProvider.ConnectionState.Disconnected);
        assertEquals(LocationProvider.StartResult.NotStarted.INSTANCE, session.status.getValue());
        assertEquals(LocationProvider.ConnectionState.Disconnected, session.connectionState.getValue());
        assertNull(session.fixState.getValue());
        session.setCurrentProvider(null);
    }
}
