/*
 * Simulates a SimulatedIpsDevice, found by name in the signed-in user's settings, by publishing
 * fixes built from its configured position. The constructor launches two coroutines in the given
 * scope: a one-second ticker that counts ticksRemaining down and publishes at zero, and a
 * collector on the user's device list that resets the countdown and publishes at once. Both
 * publish only while the state is Connected and the device exists and is enabled. Nothing
 * therefore appears before start, and stop silences both without cancelling them.
 */
package app.location;

import android.content.Context;

import app.session2.SessionManager;
import app.settings2.AppSettings2;
import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.location.LocationDataSource;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SimulatedIpsLocationProvider implements LocationProvider {
   public static final SimulatedIpsLocationProvider.Companion Companion = new SimulatedIpsLocationProvider.Companion();
   /**
    * Seconds until the next tick-driven fix. It is reset to the device's update interval by start,
    * by each device-list change and after each tick-driven fix, and it drops by one per tick but
    * never below zero.
    */
   public int ticksRemaining;
   /**
    * Matched by exact equality against SimulatedIpsDevice names; the first match in the device
    * list wins.
    */
   public final String deviceName;
   public final MutableStateFlow locationState;
   public final MutableStateFlow locations;
   public final MutableStateFlow satelliteState;
   public final MutableStateFlow connectionState;
   public final MutableStateFlow connectionStates;

   public SimulatedIpsLocationProvider(CoroutineScope coroutineScope, Context applicationContext, String simulatedDeviceName) {
      this.deviceName = simulatedDeviceName;
      this.locationState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
      this.locations = this.locationState;
      this.satelliteState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
      this.connectionState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ConnectionState.Enabled);
      this.connectionStates = this.connectionState;
      // Ticker built from two one-second spans (1000 ms each); it drives the countdown below.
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
            SimulatedIpsLocationProvider provider = SimulatedIpsLocationProvider.this;
            SimulatedIpsDevice device;
            boolean enabled;
            // Connected is checked first, so before start or after stop the device list is not
            // read at all.
            if (provider.connectionState.getValue() == ConnectionState.Connected && (device = provider.findSimulatedDevice()) != null) {
               enabled = device.getEnabled();
            } else {
               enabled = false;
            }
            // Returning early leaves ticksRemaining untouched, so a disabled device resumes its
            // countdown where it paused once it is re-enabled.
            if (!enabled) {
               return Unit.INSTANCE;
            }
            // Example with an interval of 3: start sets 3 and ticks give 2, 1, 0. On the 0 tick
            // the count is reset to 3 and a fix is published, so one fix comes every 3 seconds.
            // The max keeps the count from going negative.
            if ((provider.ticksRemaining = Math.max(provider.ticksRemaining - 1, 0)) == 0) {
               provider.ticksRemaining = provider.getUpdateIntervalSeconds();
               publishLocation(provider);
            }
            return Unit.INSTANCE;
         }
      }
      TickAction tickAction = new TickAction(null);
      // The loop runs in coroutineScope until that scope is cancelled; stop only changes the state
      // that gates it.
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
            SimulatedIpsLocationProvider provider = SimulatedIpsLocationProvider.this;
            // Resets the countdown even when nothing is published, so an edited interval takes
            // effect from this change.
            provider.ticksRemaining = provider.getUpdateIntervalSeconds();
            SimulatedIpsDevice device;
            boolean enabled;
            if (provider.connectionState.getValue() == ConnectionState.Connected && (device = provider.findSimulatedDevice()) != null) {
               enabled = device.getEnabled();
            } else {
               enabled = false;
            }
            if (enabled) {
               publishLocation(provider);
            }
            return Unit.INSTANCE;
         }
      }
      FlowKt.launchIn(FlowKt.onEach(this.getUserConfig().gpsDevicesFlow, new DevicesAction(null)), coroutineScope);
   }

   /**
    * Builds a fix from the current device and stores it in locationState. Nothing is published if
    * the device is missing, parsing throws or returns null, or either coordinate is NaN; in those
    * cases the previous fix stays in the flow.
    */
   public static final void publishLocation(SimulatedIpsLocationProvider provider) {
      SimulatedIpsDevice device = provider.findSimulatedDevice();
      LocationFix2 fix;
      created: {
         failed: {
            if (device != null) {
               Point point;
               try {
                  // Parses the device's position as latitude/longitude into the profile's input
                  // spatial reference; any exception is treated as no fix.
                  point = CoordinateFormatter.fromLatitudeLongitude(device.getPosition(), provider.getUserConfig().getProfile().inputSpatialReference);
               } catch (Exception e) {
                  break failed;
               }
               if (point != null && !Double.isNaN(point.getX()) && !Double.isNaN(point.getY())) {
                  double x = point.getX();
                  double y = point.getY();
                  SpatialReference spatialReference = provider.getUserConfig().getProfile().inputSpatialReference;
                  Point fixPoint = new Point(x, y, spatialReference);
                  Calendar calendar = Calendar.getInstance();
                  double horizontalAccuracy = device.getHorizontalAccuracy();
                  ProviderType providerType = ProviderType.Simulated;
                  Pair[] entries = new Pair[3];
                  entries[0] = new Pair<>(LocationDataSource.Location.KEY_POSITION_SOURCE, "BLE");
                  Integer floor = device.getFloor();
                  entries[1] = new Pair<>(LocationDataSource.Location.KEY_FLOOR, floor);
                  Integer transmitterCount = device.getTransmitterCount();
                  entries[2] = new Pair<>(LocationDataSource.Location.KEY_TRANSMITTER_COUNT, transmitterCount);
                  Map properties = MapsKt.mapOf(entries);
                  // Apart from the point, time, horizontal accuracy, Simulated provider type and
                  // properties map, every argument before the final constant is zero or null.
                  fix = new LocationFix2(fixPoint, calendar, horizontalAccuracy, 0.0, 0.0, 0.0, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, (short) 0,
                        (short) 0, null, 0.0F, null, null, providerType, null, null, properties, 7851968);
                  break created;
               }
            }
         }
         fix = null;
      }
      if (fix != null) {
         provider.locationState.setValue(fix);
      }
   }

   @Override
   public final MutableStateFlow getState() {
      return this.connectionStates;
   }

   @Override
   public final Object start(Continuation<? super StartResult> completion) {
      // Loads the full interval before switching to Connected, so the first tick-driven fix
      // arrives one interval later. Changing the state does not wake the device-list collector.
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
      return this.satelliteState;
   }

   /**
    * Returns the first SimulatedIpsDevice named deviceName in the current device list, or null. A
    * device of another type with the same name is skipped.
    */
   public final SimulatedIpsDevice findSimulatedDevice() {
      Iterator iterator = ((Iterable) this.getUserConfig().gpsDevicesFlow.getValue()).iterator();
      Object found = null;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         GpsDevice device = (GpsDevice) element;
         if (device instanceof SimulatedIpsDevice && Objects.equals(((SimulatedIpsDevice) device).getName(), this.deviceName)) {
            found = element;
            break;
         }
      }
      return found instanceof SimulatedIpsDevice ? (SimulatedIpsDevice) found : null;
   }

   /**
    * Falls back to 1 when no device matches and raises any configured value below 1 to 1 (for
    * example, 0 or -5 become 1), so the countdown always restarts above zero.
    */
   public final int getUpdateIntervalSeconds() {
      SimulatedIpsDevice device = this.findSimulatedDevice();
      return Math.max(device != null ? device.getUpdateIntervalSeconds() : 1, 1);
   }

   /**
    * Looks up the session user on every call and throws IllegalArgumentException when there is
    * none. The exception propagates out of the constructor and out of any loop pass that reaches
    * this method.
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
      // Only changes the state: the coroutines keep running and the last fix stays in
      // locationState.
      this.connectionState.setValue(ConnectionState.Disconnected);
   }

   public static final class Companion {
   }
}
