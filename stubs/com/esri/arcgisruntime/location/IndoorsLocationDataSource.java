// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.IndoorsLocationDataSource: indoor positioning from
// Bluetooth beacons; this machine has no beacons, so the source starts and reports no locations.
package com.esri.arcgisruntime.location;

import java.util.Calendar;
import java.util.List;

import android.content.Context;

import com.esri.arcgisruntime.data.FeatureTable;

public class IndoorsLocationDataSource extends LocationDataSource {
  private final Context context;
  private final FeatureTable positioningTable;
  private final FeatureTable pathwaysTable;

  public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, FeatureTable pathwaysTable) {
    this.context = context;
    this.positioningTable = positioningTable;
    this.pathwaysTable = pathwaysTable;
  }

  /** Callbacks of the SDK's beacon scanner that the app's merged dispatchers run; no scanner runs here. */
  public static void h(IndoorsLocationDataSource source, Calendar time, String text, int value) {
  }

  public static void i(IndoorsLocationDataSource source, Calendar time, List list) {
  }

  @Override
  protected void onStart() {
    onStartCompleted(null);
  }

  @Override
  protected void onStop() {
  }
}
