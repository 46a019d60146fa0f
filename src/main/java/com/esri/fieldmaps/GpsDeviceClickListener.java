/*
 * Each tap starts its own ConnectTcpIpGpsDevice coroutine for the stored device and the fragment
 * that owns the button.
 */
package com.esri.fieldmaps;

import android.view.View;

import com.esri.agsutilities.locationsettings.GpsDevice;
import kotlin.jvm.internal.Intrinsics;

import app.coroutines.CoroutineLauncher;
import app.map.MapUtils;

/**
 * Starts TCP/IP GPS device handling in a coroutine tied to the lifecycle scope of fragment.getViewLifecycleOwner().
 */
public final class GpsDeviceClickListener implements View.OnClickListener {
   public final MainFragment fragment;
   public final GpsDevice locationProvider;

   public GpsDeviceClickListener(MainFragment fragment, GpsDevice locationProvider) {
      this.fragment = fragment;
      this.locationProvider = locationProvider;
   }

   @Override
   public final void onClick(View view) {
      MainFragment fragment = this.fragment;
      // These checks throw if either captured value is null, before anything is launched.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      GpsDevice locationProvider = this.locationProvider;
      Intrinsics.checkNotNullParameter(locationProvider, "$activeLocationProvider");
      // getViewLifecycleOwner throws when the fragment has no view, so clicks must come while the
      // view exists. Cancellation follows the view's lifecycle rather than the fragment's. The
      // coroutine gets a null completion because launch supplies its own.
      CoroutineLauncher.launch(MapUtils.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new ConnectTcpIpGpsDevice(fragment, locationProvider, null), 3);
   }
}
