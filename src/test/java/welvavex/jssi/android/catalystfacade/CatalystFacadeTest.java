/*
 * Tests CatalystFacade's receiver path, its licence refusals and its call-order errors, plus
 * UDPCommunicator's port binding. In the main test a system property points the facade at a local
 * receiver read from an NMEA file. The Recorder listener pushes position, satellite and
 * sensor-state events into a blocking queue, and next() takes the first event of a wanted type
 * from it. Each test gets a fresh facade; tearDown disconnects it and clears the property so no
 * address reaches the next test.
 */
package welvavex.jssi.android.catalystfacade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.net.DatagramSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.welvavex.LicenseServiceStandIn;
import standin.welvavex.ReceiverStandIn;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.UDPCommunicator;
import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalystFacadeTest {
    private final CatalystFacade facade = new CatalystFacade("app", RuntimeEnvironment.getApplication());
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @After
    public void tearDown() {
        facade.disconnectFromSensor();
        System.clearProperty(CatalystFacade.RECEIVER_ADDRESS_SETTING);
    }

    @Test
    public void receiverPositionsAndSatellitesReachTheListener() throws Exception {
        try (ReceiverStandIn receiver = new ReceiverStandIn(new File("stubs/standin/welvavex/receiver.nmea"))) {
            // The receiver setting is a host and port, here the local port the receiver listens
            // on.
            System.setProperty(CatalystFacade.RECEIVER_ADDRESS_SETTING, "127.0.0.1:" + receiver.getPort());
            facade.addCatalystEventListener(new Recorder());
            assertEquals(DriverReturnCode.Success, facade.initDriver(DriverType.WelvavexGNSS).getCode());
            facade.setReducedAntennaHeight(2.0);
            assertEquals(DriverReturnCode.Success, facade.connect().getCode());
            assertTrue(facade.isSensorConnected());

            SatelliteUpdate satellites = next(SatelliteUpdate.class);
            assertEquals(7, satellites.getSatellites().size());
            assertEquals(5, satellites.getSatellites().stream().filter(Satellite::getUsed).count());
            PositionUpdate position = next(PositionUpdate.class);
            // Latitude arrives in radians: 34 degrees plus 3.4020 minutes, the minutes divided by
            // 60; the western longitude below is negative.
            assertEquals(Math.toRadians(34 + 3.4020 / 60), position.getLatitude(), 1e-12);
            assertEquals(Math.toRadians(-(117 + 11.7420 / 60)), position.getLongitude(), 1e-12);
            assertEquals(400.15, position.getElevation(), 1e-9);
            assertEquals(366.75, position.getHeight(), 1e-9);
            // Horizontal precision combines the two axis errors as a hypotenuse: sqrt(0.012² +
            // 0.010²) ≈ 0.0156.
            assertEquals(Math.hypot(0.012, 0.010), position.getHPrecision(), 1e-12);
            assertEquals(SolutionType.RTKFixed, position.getSolution());
            assertEquals(24, position.getStationId());
            assertEquals(0.1, position.getHorizontalVelocity(), 1e-9);
        }
        // Closing the receiver at the end of the try block ends the link; other state events may
        // come first, so up to four are read until LinkDown shows.
        ConnectionState state = next(SensorStateEvent.class).getSensorState();
        for (int i = 0; i < 3 && state != ConnectionState.LinkDown; i++) {
            state = next(SensorStateEvent.class).getSensorState();
        }
        assertEquals(ConnectionState.LinkDown, state);
    }

    @Test
    public void refusedLicenceLeavesNoSubscriptionAndNoSurvey() {
        // Registering the licence provider under its authority gives the facade a licence answer;
        // it refuses R12, and starting a survey returns the same code.
        Robolectric.setupContentProvider(LicenseServiceStandIn.class, "com.welvavex.tmm.license");
        assertEquals(DriverReturnCode.NoValidSubscription,
                facade.loadSubscriptionFromWelvavexMobileManager("R12").getCode());
        assertEquals(DriverReturnCode.NoValidSubscription,
                facade.startWelvavexCorrectionHubSurvey(TargetReferenceFrame.UseLocalSettings).getCode());
    }

    @Test
    public void connectNeedsADriverAndTheReceiverSetting() {
        // Without initDriver, connecting fails at once. After initDriver, connect still fails
        // because the receiver setting is unset, and ending a survey that never started reports
        // SurveyNotRunning.
        assertEquals(DriverReturnCode.DriverNotInitialized, facade.connectViaBluetooth("00:11:22:33:44:55").getCode());
        facade.initDriver(DriverType.TDC150);
        assertEquals(DriverReturnCode.ConnectionFailed, facade.connect().getCode());
        assertEquals(DriverReturnCode.SurveyNotRunning, facade.endSurvey().getCode());
    }

    @Test
    public void udpConnectBindsOnceThePortIsFreeAgain() throws Exception {
        UDPCommunicator communicator;
        // Port 0 binds a free local port; while this socket holds it, connect returns false, and
        // once the try closes the socket the same communicator connects.
        try (DatagramSocket taken = new DatagramSocket(0)) {
            communicator = new UDPCommunicator("127.0.0.1", taken.getLocalPort());
            assertFalse(communicator.connect());
        }
        assertTrue(communicator.connect());
        communicator.disconnect();
    }

    /**
     * Each poll waits up to 5 seconds and a timeout fails with the type's name; events of other
     * types are dropped on the way.
     */
    private <T> T next(Class<T> type) throws InterruptedException {
        while (true) {
            Object event = events.poll(5, TimeUnit.SECONDS);
            assertNotNull("no " + type.getSimpleName() + " from the receiver", event);
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
    }

    /**
     * Only the position, satellite and sensor-state callbacks are recorded; the rest do nothing.
     */
    private final class Recorder implements ICatalystEventListener {
        @Override public void onPositionUpdate(PositionUpdate position) { events.add(position); }
        @Override public void onSatelliteUpdate(SatelliteUpdate satelliteUpdate, int satellitesInView) { events.add(satelliteUpdate); }
        @Override public void onPowerUpdate(PowerSourceState powerSourceState) { }
        @Override public void onSensorStateChanged(SensorStateEvent state) { events.add(state); }
        @Override public void onImuStateChanged(ImuStateEvent state) { }
        @Override public void onRtkConnectionStatusUpdate(RtkConnectionStatus event) { }
        @Override public void onRtkServiceAvailable() { }
        @Override public void onRtxServiceAvailable() { }
        @Override public void onSensorOutsideGeofence() { }
        @Override public void onSubscriptionHasExpired() { }
        @Override public void onSurveyTypeUpdate(SurveyType status) { }
        @Override public void onUsbConnectionErrorOccured() { }
    }
}
