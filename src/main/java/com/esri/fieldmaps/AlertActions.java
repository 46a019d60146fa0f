/*
 * Contract for a map mode that MainObserver installs: setup hands it the view lifecycle scope,
 * context, bottom sheet controller and map view, and the mode then supplies a title, menu hooks
 * and an optional touch listener, with dispose to end it.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

public interface AlertActions {
   void dispose();

   int getMenuResId();

   String getTitle();

   MapView.OnTouchListener getTouchListener();

   boolean isEnabled();

   void onCreateMenu(Menu menu, MenuInflater inflater);

   boolean onMenuItemSelected(Context context, MenuItem item);

   void onPrepareMenu(Menu menu);

   void setup(LifecycleCoroutineScopeImpl scope, Context context, BottomSheetFragment.BottomSheetController controller, MapView mapView);
}
