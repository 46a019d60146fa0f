/*
 * A location provider whose connection flow starts at Connected while its fix and satellite flows
 * start at null; this class never writes any of the three, so subscribers only see changes made
 * through the public fields.
 */
package app.location;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConnectedLocationProvider implements LocationProvider {
   public final MutableStateFlow locationFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
   public final MutableStateFlow satelliteFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
   public final MutableStateFlow connectionFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ConnectionState.Connected);

   @Override
   public final MutableStateFlow getState() {
      return this.connectionFlow;
   }

   @Override
   public final Object start(Continuation<? super StartResult> completion) {
      // Reports Started at once, without suspending.
      return StartResult.Started.INSTANCE;
   }

   @Override
   public final MutableStateFlow getFix() {
      return this.locationFlow;
   }

   @Override
   public final MutableStateFlow getSatelliteCount() {
      return this.satelliteFlow;
   }

   @Override
   public final void stop() {
   }
}
