/*
 * Raises a one-shot event when the location state becomes an RTK or FRTK fix while the user's
 * default location profile is active. Two collectors launched in the view model scope share two
 * flags: the profile collector keeps wasDefaultProfile current and rearms dialogShown, and the
 * location-state collector checks the fix and fires the event. Both stop when the view model is
 * cleared, and construction requires a signed-in user.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.esri.account.User;
import com.esri.arcgisruntime.location.NmeaFixType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

import app.location.AppGlobals;
import app.location.LocationFix2;
import map.MapUtils;
import profiles.LocationProfileUtils;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.dialog.host.Event;
import app.dialog.host.EventKt;

public final class IncompatibleLocationProfileViewModel extends ViewModel {
   /**
    * Set when the event fires, so a run of RTK fixes raises it once; cleared only when the profile
    * changes back to the default.
    */
   public boolean dialogShown;
   public final MutableLiveData<Event<Unit>> mutableEvent = new MutableLiveData<>();
   /**
    * Starts false, so no event can fire until the profile flow has emitted and reported the
    * default profile.
    */
   public boolean wasDefaultProfile;
   /**
    * Read-only view of mutableEvent for observers; it is the same object, so triggerEvent on
    * mutableEvent reaches them.
    */
   public final MutableLiveData event = mutableEvent;

   public IncompatibleLocationProfileViewModel() {
      User user = SessionManager.getUser();
      // Construction fails with IllegalArgumentException when no user session exists.
      if (user == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
      AppSettings2 settings = user.getUserSettings();

      // Tracks whether the active location profile is the default one.
      @DebugMetadata(c = "com.esri.fieldmaps.IncompatibleLocationProfileViewModel$1", f = "IncompatibleLocationProfileViewModel.kt", l = {}, m = "invokeSuspend")
      final class LocationProfilesCollector extends SuspendLambda implements Function2 {
         public LocationProfilesCollector(Continuation<? super LocationProfilesCollector> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object value, Object completion) {
            return ((LocationProfilesCollector) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LocationProfilesCollector((Continuation) completion);
         }

         // The emitted profiles are dropped; invokeSuspend rereads the current profile from the
         // session on every emission.
         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            IncompatibleLocationProfileViewModel viewModel = IncompatibleLocationProfileViewModel.this;
            // If no user is present when the flow emits, this throws IllegalArgumentException
            // inside the collector.
            User user = SessionManager.getUser();
            if (user == null) {
               throw new IllegalArgumentException("Required value was null.".toString());
            }
            boolean isDefault = LocationProfileUtils.isDefaultProfile(user.getUserSettings().getLocationProfile());
            // Only a change from a non-default to the default profile rearms the event; default to
            // default keeps dialogShown, so a second RTK fix under the same default profile stays
            // silent.
            if (!viewModel.wasDefaultProfile && isDefault) {
               viewModel.dialogShown = false;
            }
            viewModel.wasDefaultProfile = isDefault;
            return Unit.INSTANCE;
         }
      }
      LocationProfilesCollector profilesCollector = new LocationProfilesCollector(null);
      FlowKt.launchIn(FlowKt.onEach(settings.locationProfilesFlow, profilesCollector), ViewModelKt.getViewModelScope(this));

      // Raises the event once when an RTK fix arrives while the default profile is active.
      @DebugMetadata(c = "com.esri.fieldmaps.IncompatibleLocationProfileViewModel$2", f = "IncompatibleLocationProfileViewModel.kt", l = {}, m = "invokeSuspend")
      final class LocationStateCollector extends SuspendLambda implements Function2 {
         public LocationStateCollector(Continuation<? super LocationStateCollector> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object value, Object completion) {
            return ((LocationStateCollector) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LocationStateCollector((Continuation) completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            IncompatibleLocationProfileViewModel viewModel = IncompatibleLocationProfileViewModel.this;
            // Both flags are checked first, so the state is not read once the event has fired or
            // while a non-default profile is active.
            if (!viewModel.dialogShown && viewModel.wasDefaultProfile) {
               // Reads the current value rather than a delivered one, since invokeSuspend receives
               // only Unit.
               Object state = AppGlobals.state.getValue();
               boolean isFix = state instanceof LocationFix2;
               NmeaFixType noFixType = null;
               LocationFix2 fix;
               if (isFix) {
                  fix = (LocationFix2) state;
               } else {
                  fix = null;
               }
               // A state that is not a LocationFix2 gives a null fix, so neither comparison
               // matches; a fix of type RTK sets dialogShown and fires, while any other type
               // leaves both flags alone.
               if ((fix != null ? fix.fixType : null) == NmeaFixType.RTK || (fix != null ? fix.fixType : noFixType) == NmeaFixType.FRTK) {
                  viewModel.dialogShown = true;
                  EventKt.triggerEvent(viewModel.mutableEvent);
               }
            }
            return Unit.INSTANCE;
         }
      }
      MapUtils.launchLiveDataCollection(AppGlobals.state, ViewModelKt.getViewModelScope(this), new LocationStateCollector(null));
   }
}
