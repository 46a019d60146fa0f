/*
 * Coroutine body that runs when a TCP/IP GPS device entry is tapped. It first clears the main
 * bottom sheet. If the navigation controller accepts the action to the TCP/IP device details
 * screen and that screen is not already current, it loads the device into a GpsDeviceEditViewModel
 * and navigates there. The view model comes from store, extras and factory producer lambdas built
 * from the fragment. Last, it drops the fragment's snackbar reference, whether or not navigation
 * took place.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.fieldmaps.beta.R;

import app.map.AppUtilKt;
import app.navigation.ActionInfo;
import app.navigation.NavController2;
import app.navigation.NavigationDestination;
import app.profile.GpsDeviceEditViewModel;
import app.profile.ProfileListItem;
import app.util.AppUtils;

@DebugMetadata(c = "com.esri.fieldmaps.MainFragment$onCreateView$35$1$1$1$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class ConnectTcpIpGpsDevice extends SuspendLambda implements Function2 {
   public final MainFragment fragment;
   public final GpsDevice device;

   public ConnectTcpIpGpsDevice(MainFragment fragment, GpsDevice device, Continuation<? super ConnectTcpIpGpsDevice> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
      this.device = device;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a fresh instance bound to the given continuation and runs it at once, with Unit as
      // the previous result.
      return ((ConnectTcpIpGpsDevice)(Object)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies only fragment and device into the new instance; the value argument is ignored.
      return (Continuation<Unit>)(Continuation)new ConnectTcpIpGpsDevice(this.fragment, this.device, (Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
      // so it finishes within this one call.
      kotlin.ResultKt.throwOnFailure($result);
      // The device must be a TcpIpGpsDevice; any other GpsDevice subtype throws ClassCastException
      // here.
      TcpIpGpsDevice tcpIpDevice = (TcpIpGpsDevice)this.device;
      MainFragment fragment = this.fragment;
      fragment.getViewModel().resetBottomSheet();
      NavController2 navController = AppUtils.findNavController(fragment);
      ActionInfo action = new ActionInfo(R.id.action_mainFragment_to_TcpIpGPsDeviceDetailsFragment);
      // Navigation is attempted only when AppUtilKt.hasChild accepts this action for the current
      // controller.
      if (AppUtilKt.hasChild(navController, action)) {
         NavigationDestination currentDestination = navController.getCurrentDestination();
         // Open the device details unless they are already on screen
         if (!(currentDestination != null && currentDestination.id == R.id.tcpIpGpsDeviceDetailsFragment)) {
            // Every getValue call on the lazy returns the same cached instance. All three fields
            // are set before navigate runs, so the view model already holds the device when the
            // details screen opens.
            ViewModelLazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class), new MainActivityStoreProducer(fragment), new MainBackStackOwnerProducer(fragment), new MainProviderFactoryProducer(fragment));
            ((GpsDeviceEditViewModel)viewModel.getValue()).settingsTab = new ProfileListItem.NamedItem(tcpIpDevice.b);
            ((GpsDeviceEditViewModel)viewModel.getValue()).device = tcpIpDevice;
            ((GpsDeviceEditViewModel)viewModel.getValue()).hasLoaded = true;
            navController.navigate(action);
         }
      }

      // Runs on every path, including when the action was rejected or the details screen was
      // already showing.
      fragment.snackbar = null;
      return Unit.INSTANCE;
   }
}
