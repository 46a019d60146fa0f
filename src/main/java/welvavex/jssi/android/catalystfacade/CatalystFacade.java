package welvavex.jssi.android.catalystfacade;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivermanagement.impl.ITMMLicenseServiceConnector;
import welvavex.jssi.drivermanagement.impl.TMMLicenseServiceConnectorInstanceFactory;
import welvavex.jssi.interfaces.gnss.rtk.ConnectionStatusUpdate;
import welvavex.jssi.interfaces.power.BatteryChargingState;
import welvavex.jssi.interfaces.power.IBattery;
import welvavex.jssi.interfaces.power.PowerSourceEvent;

/**
 * One GNSS receiver for the application: load a driver, connect the receiver, and hear its
 * positions, satellites and state through ICatalystEventListener. The receiver speaks NMEA 0183
 * over TCP (the built-in receiver, at the address in the RECEIVER_ADDRESS_SETTING system
 * property, host:port) or over a Bluetooth serial port.
 *
 * The correction hub survey is the subscription's feature: it starts only after
 * loadSubscriptionFromWelvavexMobileManager got a licence from the mobile manager's licence
 * service.
 */
public class CatalystFacade {
    public static final String RECEIVER_ADDRESS_SETTING = "welvavex.receiver";

    private final String applicationId;
    private final Context context;
    private final List<ICatalystEventListener> listeners = new CopyOnWriteArrayList<ICatalystEventListener>();
    private NmeaParser parser;
    private volatile ReceiverLink link;
    private String subscription;
    private boolean surveyRunning;
    private double reducedAntennaHeight;
    private PowerSourceState powerSourceState;

    public CatalystFacade(String applicationId, Context context) {
        this.applicationId = applicationId;
        this.context = context;
    }

    /** Asks the mobile manager's licence service for the receiver's subscription. */
    public ReturnCode loadSubscriptionFromWelvavexMobileManager(String receiverName) {
        ITMMLicenseServiceConnector service = TMMLicenseServiceConnectorInstanceFactory.getInstance(context);
        String license = service.downloadLicense(receiverName, applicationId)
                ? service.getLicenseString(receiverName, applicationId) : null;
        subscription = (license == null || license.isEmpty()) ? null : license;
        return new ReturnCode(subscription == null ? DriverReturnCode.NoValidSubscription : DriverReturnCode.Success);
    }

    /** The name the receiver is known by: the device's name, or the driver's for a built-in one. */
    public String getReceiverName(DriverType driverType, String name) {
        return (name == null || name.isEmpty()) ? driverType.name() : name;
    }

    public ReturnCode initDriver(DriverType driverType) {
        if (driverType == null) {
            return new ReturnCode(DriverReturnCode.DeviceTypeNotSupported);
        }
        parser = new NmeaParser(new NmeaParser.Listener() {
            @Override
            public void onPosition(PositionUpdate position) {
                for (ICatalystEventListener listener : listeners) {
                    listener.onPositionUpdate(position);
                }
            }

            @Override
            public void onSatellites(SatelliteUpdate satellites, int satellitesInView) {
                for (ICatalystEventListener listener : listeners) {
                    listener.onSatelliteUpdate(satellites, satellitesInView);
                }
            }
        });
        parser.antennaHeight = reducedAntennaHeight;
        return new ReturnCode(DriverReturnCode.Success);
    }

    /** Metres from the antenna down to the measured point; heights are reduced by it. */
    public void setReducedAntennaHeight(double height) {
        reducedAntennaHeight = height;
        if (parser != null) {
            parser.antennaHeight = height;
        }
    }

    /** Connects the built-in receiver at the address the RECEIVER_ADDRESS_SETTING names. */
    public ReturnCode connect() {
        String address = System.getProperty(RECEIVER_ADDRESS_SETTING);
        int colon = address == null ? -1 : address.lastIndexOf(':');
        if (colon < 0) {
            return new ReturnCode(DriverReturnCode.ConnectionFailed);
        }
        return open(ReceiverLink.tcp(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))));
    }

    public ReturnCode connectViaBluetooth(String address) {
        return open(ReceiverLink.bluetooth(address));
    }

    private ReturnCode open(ReceiverLink newLink) {
        final NmeaParser reading = parser;
        if (reading == null) {
            return new ReturnCode(DriverReturnCode.DriverNotInitialized);
        }
        disconnectFromSensor();
        newLink.setMessageReceivedListener(reading::feed);
        newLink.addConnectionStateChangedListener(event -> {
            SensorStateEvent state = new SensorStateEvent(event.getConnectionState());
            for (ICatalystEventListener listener : listeners) {
                listener.onSensorStateChanged(state);
            }
        });
        if (!newLink.connect()) {
            return new ReturnCode(DriverReturnCode.ConnectionFailed);
        }
        link = newLink;
        return new ReturnCode(DriverReturnCode.Success);
    }

    public boolean isSensorConnected() {
        ReceiverLink current = link;
        return current != null && current.getConnectionState() == ConnectionState.Connected;
    }

    public ReturnCode disconnectFromSensor() {
        ReceiverLink current = link;
        if (current == null) {
            return new ReturnCode(DriverReturnCode.SensorNotConnected);
        }
        link = null;
        current.disconnect();
        return new ReturnCode(DriverReturnCode.Success);
    }

    public void addCatalystEventListener(ICatalystEventListener listener) {
        listeners.add(listener);
    }

    public void removeCatalystEventListener(ICatalystEventListener listener) {
        listeners.remove(listener);
    }

    /** Needs the subscription and a connected receiver. */
    public ReturnCode startWelvavexCorrectionHubSurvey(TargetReferenceFrame referenceFrame) {
        if (subscription == null) {
            return new ReturnCode(DriverReturnCode.NoValidSubscription);
        }
        if (!isSensorConnected()) {
            return new ReturnCode(DriverReturnCode.SensorNotConnected);
        }
        surveyRunning = true;
        for (ICatalystEventListener listener : listeners) {
            listener.onSurveyTypeUpdate(SurveyType.CorrectionHub);
        }
        return new ReturnCode(DriverReturnCode.Success);
    }

    public ReturnCode endSurvey() {
        if (!surveyRunning) {
            return new ReturnCode(DriverReturnCode.SurveyNotRunning);
        }
        surveyRunning = false;
        for (ICatalystEventListener listener : listeners) {
            listener.onSurveyTypeUpdate(SurveyType.NoSurvey);
        }
        return new ReturnCode(DriverReturnCode.Success);
    }

    /** Null until the receiver has reported a battery. */
    public PowerSourceState getPowerSourceState() {
        return powerSourceState;
    }

    /** Takes the receiver's new power source; only a battery has a state to report. */
    public void triggerPowerSourceUpdate(PowerSourceEvent event) {
        powerSourceState = null;
        if (event.getPowerSource() instanceof IBattery) {
            IBattery battery = (IBattery) event.getPowerSource();
            powerSourceState = new PowerSourceState(battery.getLevel(),
                    battery.getBatteryChargingState() == BatteryChargingState.Charging);
        }
        for (ICatalystEventListener listener : listeners) {
            listener.onPowerUpdate(powerSourceState);
        }
    }

    /** The entry the correction service's status listener calls. */
    public static void g(CatalystFacade facade, ConnectionStatusUpdate update) {
        RtkConnectionStatus status = new RtkConnectionStatus(update);
        for (ICatalystEventListener listener : facade.listeners) {
            listener.onRtkConnectionStatusUpdate(status);
        }
    }
}
