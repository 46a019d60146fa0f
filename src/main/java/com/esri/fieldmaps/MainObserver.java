/*
 * Reacts to two LiveData values chosen by type. For type 0 it takes the current AlertActions, or
 * null, sets it up and rebuilds the map's touch handling: the previous GestureDispatcher's tools
 * are reset and dropped, a new dispatcher gets a BoxZoomTool plus either the actions' listener or
 * an IdentifyTouchListener, and it is stored on the MapViewModel and attached to the MapView. With
 * no actions the toolbar is bound back to the navigation controller, and the branch then launches
 * MainFragmentSetupCoroutine. Any other type takes an ArcGISMap and copies its spatial reference
 * into the tracking view model.
 */
package com.esri.fieldmaps;

import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import app.gesture.BoxZoomTool;
import app.gesture.GestureDispatcher;
import app.gesture.GestureTool;
import app.gesture.IdentifyTouchListener;
import app.identify.results.IdentifyTapState;
import map.MapUtils;
import app.map.MapViewModel;
import settings.AppPreferences;

public final class MainObserver implements Observer {
   public final int type;
   public final MainFragment this$0;

   public MainObserver(MainFragment fragment, int type) {
      this.type = type;
      this.this$0 = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int type = this.type;
      SpatialReference reference = null;
      MainFragment fragment = this.this$0;
      switch (type) {
         case 0: {
            AlertActions actions = (AlertActions)value;
            if(actions != null) {
               // Setup is called before getTouchListener is read below.
               actions.setup(MapUtils.getLifecycleScope(fragment.getViewLifecycleOwner()), fragment.getContext(), fragment.getBottomSheetNavController(), fragment.getMapView());
            }

            fragment.updateNavigationIcon();
            // Lazy, so an IdentifyTapState is obtained only when the fallback
            // IdentifyTouchListener is built.
            Lazy tapState = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(IdentifyTapState.class), new ParentViewModelLazyOwner(fragment), new MainOwnerStoreProducer(fragment), new MainViewModelFactoryProducer(fragment));
            // Holds whatever an earlier change installed; it is a GestureDispatcher only if one
            // was stored before, which is how the old tools are found.
            MapView.OnTouchListener currentListener = fragment.getViewModel().touchListener;
            GestureDispatcher currentDispatcher;
            if(currentListener instanceof GestureDispatcher) {
               currentDispatcher = (GestureDispatcher)currentListener;
            } else {
               currentDispatcher = null;
            }

            if(currentDispatcher != null) {
               ArrayList oldListeners = currentDispatcher.listeners;
               // Reset the tools of the previous dispatcher before dropping them.
               for(MapView.OnTouchListener oldListener : (ArrayList<MapView.OnTouchListener>)oldListeners) {
                  GestureTool tool;
                  if(oldListener instanceof GestureTool) {
                     tool = (GestureTool)oldListener;
                  } else {
                     tool = null;
                  }

                  if(tool != null) {
                     tool.reset();
                  }
               }

               // Empties the previous dispatcher's list so its tools are no longer held there.
               oldListeners.clear();
            }

            MapViewModel viewModel = fragment.getViewModel();
            GestureDispatcher dispatcher = new GestureDispatcher();
            BoxZoomTool boxZoomTool = new BoxZoomTool(fragment.getViewModel(), fragment.getMapView());
            ArrayList listeners = dispatcher.listeners;
            // BoxZoomTool goes into the list ahead of the mode's listener.
            listeners.add(boxZoomTool);
            MapView.OnTouchListener touchListener;
            // Falls back to IdentifyTouchListener both when no actions are set and when the
            // actions return a null listener.
            if(actions == null || (touchListener = actions.getTouchListener()) == null) {
               touchListener = new IdentifyTouchListener(fragment.getViewModel(), fragment.getContext(), fragment.getMapView(), (IdentifyTapState)tapState.getValue());
            }

            listeners.add(touchListener);
            // Stored so the next change can find this dispatcher and reset its tools.
            viewModel.touchListener = dispatcher;
            MapView mapView = viewModel.getMapView();
            // With no MapView yet, the dispatcher is only stored on the view model.
            if(mapView != null) {
               mapView.setOnTouchListener(dispatcher);
            }

            // The toolbar is rebound only when no actions are active and the parent fragment is a
            // NavHostFragment; otherwise nothing changes.
            if(actions == null) {
               Fragment parent = fragment.getParentFragment();
               NavHostFragment hostFragment;
               if(parent instanceof NavHostFragment) {
                  hostFragment = (NavHostFragment)parent;
               } else {
                  hostFragment = null;
               }

               if(hostFragment != null) {
                  NavController navController = hostFragment.getNavController();
                  Toolbar toolbar = fragment.getToolbar();
                  SharedPreferences preferences = AppPreferences.sharedPreferences;
                  MapUtils.setupWithNavController(toolbar, navController, MapUtils.getAppBarConfiguration());
               }
            }

            // Launched on the fragment's lifecycle scope with the default context and start, after
            // the new listeners are in place.
            BuildersKt.launch$default(MapUtils.getLifecycleScope(fragment), null, null, new MainFragmentSetupCoroutine(fragment, null), 3, null);
            return;
         }
         default: {
            GeoModel model = (ArcGISMap)value;
            // A null map sets the spatial reference to null.
            fragment.getTrackingViewModel().spatialReference = model != null ? model.getSpatialReference() : reference;
            return;
         }
      }
   }
}
