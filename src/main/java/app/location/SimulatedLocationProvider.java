/*
 * Simulates a SimulatedGpsDevice, found by name in the signed-in user's settings, by publishing a
 * full fix and a matching satellite count built from the device's configured values. The
 * constructor launches two coroutines: a one-second ticker that counts ticksRemaining down to
 * zero, and a collector on the user's device list that resets the countdown and publishes
 * immediately. Publishing happens only while connectionState is Connected and the device exists
 * and is enabled. start moves the state to Connected and stop moves it to Disconnected, and
 * neither cancels the coroutines.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;

import app.session2.SessionManager;
import app.settings2.AppSettings2;
import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressLint("MissingPermission")
public final class SimulatedLocationProvider implements LocationProvider {
   /**
    * Ticks left before the next fix. It starts at the update interval and is decremented once per
    * tick, with a floor of zero.
    */
   public int ticksRemaining;
   public final CoroutineScope coroutineScope;
   /**
    * Compared by exact equality with SimulatedGpsDevice names.
    */
   public final String deviceName;
   public final MutableStateFlow locationState;
   public final MutableStateFlow locations;
   public final MutableStateFlow satelliteState;
   /**
    * Same flow object as satelliteState. getSatelliteCount returns it, and it changes only
    * together with a new fix.
    */
   public final MutableStateFlow satellites;
   public final MutableStateFlow connectionState;
   public final MutableStateFlow connectionStates;

   /**
    * Subscribes to the user's device list during construction, so it throws
    * IllegalArgumentException when no user is signed in.
    */
   public SimulatedLocationProvider(CoroutineScope coroutineScope, Context applicationContext, String simulatedDeviceName) {
      this.coroutineScope = coroutineScope;
      this.deviceName = simulatedDeviceName;
      this.locationState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
      this.locations = this.locationState;
      this.satelliteState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
      this.satellites = this.satelliteState;
      this.connectionState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ConnectionState.Enabled);
      this.connectionStates = this.connectionState;
      kotlinx.coroutines.flow.Flow locationTicker = app.dialog.host.TickerFlowKt.tickerFlow(TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L));

      // Runs every tick; publishes a fix once the device's update interval has counted down.
      final class TickAction extends SuspendLambda implements Function2<Object, Object, Object> {
         public TickAction(Continuation<? super TickAction> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object value, Object completion) {
            return ((TickAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new TickAction((Continuation) completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            SimulatedLocationProvider provider = SimulatedLocationProvider.this;
            SimulatedGpsDevice device;
            boolean enabled;
            // Because of short-circuit evaluation, findSimulatedDevice, and with it the settings
            // lookup, runs only when the state is Connected.
            if (provider.connectionState.getValue() == ConnectionState.Connected && (device = provider.findSimulatedDevice()) != null) {
               enabled = device.getEnabled();
            } else {
               enabled = false;
            }
            // A missing or disabled device leaves the countdown paused at its current value.
            if (!enabled) {
               return Unit.INSTANCE;
            }
            // Example: an interval of 5 gives counts 4, 3, 2, 1, 0 over five ticks. The fifth tick
            // reloads 5 and publishes, so fixes come every 5 seconds.
            if ((provider.ticksRemaining = Math.max(provider.ticksRemaining - 1, 0)) == 0) {
               provider.ticksRemaining = provider.getUpdateIntervalSeconds();
               publishLocation(provider);
            }
            return Unit.INSTANCE;
         }
      }
      TickAction tickAction = new TickAction(null);
      // Collected in coroutineScope for as long as that scope lives; stop does not cancel it.
      FlowKt.launchIn(FlowKt.onEach(locationTicker, tickAction), coroutineScope);

      // Runs whenever the configured devices change.
      final class DevicesAction extends SuspendLambda implements Function2<Object, Object, Object> {
         public DevicesAction(Continuation<? super DevicesAction> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object value, Object completion) {
            return ((DevicesAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new DevicesAction((Continuation) completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            SimulatedLocationProvider provider = SimulatedLocationProvider.this;
            // The countdown restarts on every device-list change, whether or not the device is
            // enabled, so a new interval applies from that moment.
            provider.ticksRemaining = provider.getUpdateIntervalSeconds();
            SimulatedGpsDevice device;
            boolean enabled;
            if (provider.connectionState.getValue() == ConnectionState.Connected && (device = provider.findSimulatedDevice()) != null) {
               enabled = device.getEnabled();
            } else {
               enabled = false;
            }
            if (enabled) {
               // An immediate fix lets edited values appear without waiting for the countdown.
               publishLocation(provider);
            }
            return Unit.INSTANCE;
         }
      }
      FlowKt.launchIn(FlowKt.onEach(this.getUserConfig().gpsDevicesFlow, new DevicesAction(null)), coroutineScope);
   }

   /**
    * Returns without publishing if the device is missing, parsing throws or gives null, or a
    * coordinate is NaN. On success it updates both the fix flow and the satellite-count flow.
    */
   public static final void publishLocation(SimulatedLocationProvider provider) {
      SimulatedGpsDevice device = provider.findSimulatedDevice();
      LocationFix2 fix;
      created: {
         failed: {
            if (device != null) {
               Point point;
               try {
                  // Conversion errors of any kind fall through to fix = null instead of escaping
                  // the tick loop.
                  point = CoordinateFormatter.fromLatitudeLongitude(device.getPosition(), provider.getUserConfig().getProfile().inputSpatialReference);
               } catch (Exception e) {
                  break failed;
               }
               if (point != null && !Double.isNaN(point.getX()) && !Double.isNaN(point.getY())) {
                  // Without a geoid separation the altitude is ellipsoidal (HAE), otherwise it is reduced to MSL.
                  double altitude = Float.isNaN(device.getGeoidSeparation()) ? device.getAltitude() : device.getAltitude() - device.getGeoidSeparation();
                  // Example: an altitude of 120 with a geoid separation of 30 gives 90, tagged
                  // Msl. With a NaN separation the 120 is kept and tagged Hae.
                  AltitudeType altitudeType = Float.isNaN(device.getGeoidSeparation()) ? AltitudeType.Hae : AltitudeType.Msl;
                  double x = point.getX();
                  double y = point.getY();
                  SpatialReference spatialReference = provider.getUserConfig().getProfile().inputSpatialReference;
                  // The z value comes straight from the device, unlike x and y, which went through
                  // the coordinate conversion.
                  Point fixPoint = new Point(x, y, altitude, spatialReference);
                  Calendar calendar = Calendar.getInstance();
                  double horizontalAccuracy = device.getHorizontalAccuracy();
                  double verticalAccuracy = device.getVerticalAccuracy();
                  NmeaAccuracyType accuracyType = device.getAccuracyType();
                  double speed = device.getSpeed();
                  double course = device.getCourse();
                  short satellitesInView = device.getSatellitesInView();
                  short satellitesInUse = device.getSatellitesInUse();
                  float geoidSeparation = device.getGeoidSeparation();
                  float positionDop = device.getPositionDop();
                  float horizontalDop = device.getHorizontalDop();
                  float verticalDop = device.getVerticalDop();
                  float differentialAge = device.getDifferentialAge();
                  NmeaFixType fixType = device.getFixType();
                  int referenceStationId = device.getReferenceStationId();
                  String name = device.getName();
                  ProviderType providerType = ProviderType.Simulated;
                  // Every accuracy, motion, DOP and satellite field of the fix is copied from the
                  // device; the three object arguments after the provider type are null.
                  fix = new LocationFix2(fixPoint, calendar, horizontalAccuracy, verticalAccuracy, speed, course, positionDop, horizontalDop,
                        verticalDop, differentialAge, referenceStationId, fixType, satellitesInUse, satellitesInView, accuracyType,
                        geoidSeparation, altitudeType, name, providerType, null, null, null, 15794176);
                  break created;
               }
            }
         }
         fix = null;
      }
      if (fix != null) {
         provider.locationState.setValue(fix);
         // Satellite counts are taken from the fix just published, so the two flows agree. They
         // are updated only when a fix is produced.
         short satellitesInUse = fix.satellitesInUse;
         short satellitesInView = fix.satellitesInView;
         SatelliteCount satelliteCount = new SatelliteCount(satellitesInUse, satellitesInView);
         provider.satelliteState.setValue(satelliteCount);
      }
   }

   @Override
   public final MutableStateFlow getState() {
      return this.connectionStates;
   }

   @Override
   public final Object start(Continuation<? super StartResult> completion) {
      // Loads the full interval before switching to Connected, so the first tick-driven fix
      // follows one interval later. Returns Started without suspending.
      this.ticksRemaining = this.getUpdateIntervalSeconds();
      this.connectionState.setValue(ConnectionState.Connected);
      return StartResult.Started.INSTANCE;
   }

   @Override
   public final MutableStateFlow getFix() {
      return this.locations;
   }

   @Override
   public final MutableStateFlow getSatelliteCount() {
      return this.satellites;
   }

   /**
    * Returns the first SimulatedGpsDevice in the current device list whose name equals deviceName,
    * or null. Other device types with the same name are passed over.
    */
   public final SimulatedGpsDevice findSimulatedDevice() {
      Iterator iterator = ((Iterable) this.getUserConfig().gpsDevicesFlow.getValue()).iterator();
      Object found = null;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         GpsDevice device = (GpsDevice) element;
         if (device instanceof SimulatedGpsDevice && Objects.equals(((SimulatedGpsDevice) device).getName(), this.deviceName)) {
            found = element;
            break;
         }
      }
      return found instanceof SimulatedGpsDevice ? (SimulatedGpsDevice) found : null;
   }

   public final int getUpdateIntervalSeconds() {
      SimulatedGpsDevice device = this.findSimulatedDevice();
      // A missing device counts as 1 second, and configured values below 1 are raised to 1 (for
      // example, 0 becomes 1), so the tick countdown cannot stall at zero.
      return Math.max(device != null ? device.getUpdateIntervalSeconds() : 1, 1);
   }

   /**
    * Resolves the session's current user on each call and throws IllegalArgumentException if there
    * is none.
    */
   public final AppSettings2 getUserConfig() {
      User user = SessionManager.INSTANCE.currentUser();
      if (user == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      return user.getUserSettings();
   }

   @Override
   public final void stop() {
      // Leaves the last fix and satellite count in their flows and the coroutines running; they
      // simply stop publishing.
      this.connectionState.setValue(ConnectionState.Disconnected);
   }
}
