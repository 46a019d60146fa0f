/*
 * Implements several unrelated listener interfaces in one class: the constructor stores a target
 * object and an integer kind, and each callback casts target to the type it expects.
 * attachCompleter treats target as a CameraXHolder and queues its shutdown; credentialChanged,
 * mapRotationChanged and the monitor-status callback forward to their targets; onMenuItemClick
 * switches on kind to serve a popup menu definition (2) and two simulated-device detail screens (3
 * and 4). Callers must pair kind and target correctly, since every cast is unconditional and a
 * mismatch throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager2.widget.ViewPager2;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatusChangedEvent;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatusChangedEventListener;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.esri.arcgisruntime.security.Credential;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.esri.popupui.details.PopupMediaFragment;

import app.browse.PopupMenuDefinition;
import app.collections.ListUtils;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.coroutines.CoroutineLauncher;
import app.detail.ImagePopupElementItem;
import app.detail.MediaPopupItem;
import app.dialog.DialogInfo;
import app.dialog.host.EventKt;
import app.dispatch.SwitchRunnable;
import logging.Logger;
import app.map.AppUtilKt;
import app.map.MapUtils;
import app.session2.SessionManager;
import app.profile.GpxSimulatedGpsDeviceDetailViewModel;
import app.profile.SimulatedIpsDeviceDetailViewModel;
import app.text.Strings;
import app.util.AppUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * This class allow us to implement all listener without implement in the class they are
 * implemented in.
 * */
public final class ListenerAdapter
    implements CallbackToFutureAdapter.Resolver,
               Credential.CredentialChangedListener,
               PopupMenu.OnMenuItemClickListener,
               Toolbar.OnMenuItemClickListener,
               MapRotationChangedListener,
               GeotriggerMonitorStatusChangedEventListener{

  /**
   * Only onMenuItemClick reads this; the other callbacks ignore it, and InitCallback passes 0 when
   * building the shutdown resolver.
   */
  public final int kind;


  /**
   * Its runtime type must match whichever callback is invoked, because each one casts it without
   * checking.
   */
  public final Object target;

  public ListenerAdapter(Object target, int kind){
    this.kind = kind;
    this.target = target;
  }

  /**
   * Invoked by CallbackToFutureAdapter.getFuture; queues a SwitchRunnable (case 1) carrying the
   * holder and the completer onto the shared shutdown queue, handing the completer off instead of
   * resolving it here. The returned string is only the future's debug label.
   */
  @Override public String attachCompleter(CallbackToFutureAdapter.Completer completer){
    CameraXHolder camera = (CameraXHolder) target;
    // InitCallback.onFailure already holds this lock when it calls getFuture, which runs this
    // method synchronously; Java monitors are reentrant, so the nested entry does not block.
    synchronized(CameraXHolder.lock){
      CameraXHolder.shutdownQueue.execute(new SwitchRunnable(1, camera, completer), app.executors.ExecutorHelpers.defaultExecutor());
      return "CameraX shutdown";
    }
  }

  @Override public void credentialChanged(Credential.CredentialChangedEvent event){
    // Forwards the target and the event to a static helper on the target's own class.
    com.esri.arcgisruntime.internal.io.handler.request.o_2.a((com.esri.arcgisruntime.internal.io.handler.request.o_2) target, event);
  }

  @Override public void mapRotationChanged(MapRotationChangedEvent event){
    MapViewCompassButton compassButton = (MapViewCompassButton) target;
    // The rotation is narrowed to float, the type the compass button takes.
    compassButton.updateRotation((float) event.getSource().getMapRotation());
  }

  /**
   * Logs every status change at level 4, then resolves the deferred target: with the monitor
   * itself when it failed to start, with null for a null status or any other settled status, and
   * not at all while starting, so a later event must complete it.
   */
  @Override public void onRaldetorMonitorStatusChanged(GeotriggerMonitorStatusChangedEvent event){
    kotlinx.coroutines.CompletableDeferred continuation = (kotlinx.coroutines.CompletableDeferred) target;
    kotlinx.coroutines.CoroutineScope scope = Logger.scope;
    String message = "Raldetor Monitor Status: " + event.getSource().getRaldetor().getName() + " : "
        + event.getStatus();
    Logger.LogCategory category = Logger.LogCategory.Geotriggers;
    Logger.logWithLevel(message, category, 4);
    GeotriggerMonitorStatus status = event.getStatus();
    // Checked before the switch because switching on a null enum throws NullPointerException; a
    // null status is treated as settled and completes with null.
    if(status == null){
      continuation.complete(null);
      return;
    }
    switch(status){
      case STARTING:
        // No result yet while the monitor is starting.
        break;
      case FAILED_TO_START:
        String name = event.getSource().getRaldetor().getName();
        ArcGISRuntimeException warning = event.getSource().getWarning();
        Logger.logWithLevel(Strings.concat("Error Starting Raldetor Monitor: ", name, " ", AppUtilKt.fullErrorMessage(warning)), category, 4);
        // Completing with the non-null source lets the awaiting side tell a start failure apart
        // from the null result of every other settled status.
        continuation.complete(event.getSource());
        break;
      default:
        continuation.complete(null);
    }
  }

  /**
   * Returns true when the click was consumed. Kind 2 always consumes; kinds 3 and 4 return true
   * for their save item and otherwise return whatever the activity's onOptionsItemSelected
   * returns; any other kind returns false.
   */
  @Override public boolean onMenuItemClick(MenuItem menuItem){
    boolean handled = false;
    boolean result = true;
    switch(kind){
      case 2: {
        PopupMenuDefinition menuDefinition = (PopupMenuDefinition) target;
        int defaultFlag = MarkupLayersFragment.defaultFlag;
        int id = menuItem.getItemId();
        // The item id is passed straight to items.get, so menu ids must line up with the keys or
        // positions of items or the lookup fails.
        menuDefinition.items.get(id).action.invoke();
        return true;
      }
      case 3: {
        GpxSimulatedGpsDeviceDetailFragment gpxSimulatedGpsDeviceDetailFragment = (GpxSimulatedGpsDeviceDetailFragment) target;
        if(menuItem.getItemId() == R.id.save_location_provider){
          // The soft keyboard is hidden before validating; when the fragment has no view, a null
          // window token is passed.
          InputMethodManager imm = AppUtils.getInputMethodManager(gpxSimulatedGpsDeviceDetailFragment.requireActivity());
          View view = gpxSimulatedGpsDeviceDetailFragment.getView();
          imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
          GpxSimulatedGpsDeviceDetailViewModel viewModel = gpxSimulatedGpsDeviceDetailFragment.getGpxViewModel();
          GpxSimulatedGpsDevice device = viewModel.device;
          // Serves both as the unchanged-name test below and as the key that replaceGpsDevice
          // swaps out on save.
          String originalName = viewModel.getDeviceName();
          // A name is accepted if it is unchanged, or non-empty and not used by another device.
          boolean nameValid;
          // E.g. renaming "A" to "B" while another device is named "B" finds the match in the loop
          // and is rejected; keeping "A" is accepted without scanning the list.
          if(Objects.equals(device.getName(), originalName)){
            nameValid = true;
          }else if(device.getName().length() == 0){
            nameValid = false;
          }else{
            nameValid = true;
            Iterable devices = (Iterable) SessionManager.INSTANCE.getUser().getUserSettings().gpsDevicesFlow.getValue();
            // The Collection check only skips iterating an empty collection; any Iterable that is
            // not a Collection is scanned directly.
            if(!(devices instanceof Collection) || !((Collection) devices).isEmpty()){
              Iterator iterator = devices.iterator();
              while(iterator.hasNext()){
                // The stored list includes this device under its old name, which is why an
                // unchanged name has to be accepted before this loop is reached.
                if(Objects.equals(((GpsDevice) iterator.next()).getName(), device.getName())){
                  nameValid = false;
                  break;
                }
              }
            }
          }
          androidx.lifecycle.MutableLiveData dialogEvents = viewModel.alertEvents;
          Resources resources = viewModel.getApplication().getResources();
          boolean saved;
          // Three outcomes: an invalid name posts the name-helper dialog, a valid name without a
          // GPX file posts the file-helper dialog, and only a valid name with a file saves, added
          // when creating and otherwise replacing the entry keyed by originalName.
          if(!nameValid){
            String title = resources.getString(R.string.location_provider_toolbar_title);
            String message = resources.getString(R.string.location_provider_detail_simulated_name_helper_text);
            // Errors go through the view model's alertEvents LiveData for the fragment to display,
            // unlike kind 4, which shows its prompt on the fragment directly.
            EventKt.postEvent(dialogEvents, new DialogInfo(title, message, null, 12));
            saved = false;
          }else if(device.fileUri != null){
            if(viewModel.isCreating){
              SessionManager.INSTANCE.getUser().getUserSettings().addGpsDevice(device);
            }else{
              SessionManager.INSTANCE.getUser().getUserSettings().replaceGpsDevice(originalName, device);
            }
            saved = true;
          }else{
            String title = resources.getString(R.string.location_provider_toolbar_title);
            String message = resources.getString(R.string.location_provider_detail_simulated_gpx_file_helper_text);
            EventKt.postEvent(dialogEvents, new DialogInfo(title, message, null, 12));
            saved = false;
          }
          if(saved){
            // Navigation happens only after a save; inclusive false pops back to the location
            // provider screen while keeping that screen on the stack.
            AppUtils.findNavController(gpxSimulatedGpsDeviceDetailFragment).popBackStack(R.id.location_provider_fragment, false);
          }
        }else{
          // Non-save items go to the hosting activity, and its return value becomes this method's
          // result.
          result = gpxSimulatedGpsDeviceDetailFragment.requireActivity().onOptionsItemSelected(menuItem);
        }
        return result;
      }
      case 4: {
        SimulatedIpsDeviceDetailFragment simulatedIpsDeviceDetailFragment = (SimulatedIpsDeviceDetailFragment) target;
        int defaultFlag = SimulatedIpsDeviceDetailFragment.DEFAULT_FLAG;
        if (menuItem.getItemId() == R.id.save_location_provider) {
          InputMethodManager imm = AppUtils.getInputMethodManager(simulatedIpsDeviceDetailFragment.requireActivity());
          View view = simulatedIpsDeviceDetailFragment.getView();
          imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
          SimulatedIpsDeviceDetailViewModel viewModel = simulatedIpsDeviceDetailFragment.getViewModel();
          SimulatedIpsDevice device = viewModel.device;
          String originalName = viewModel.getName();
          // A name is accepted if it is unchanged, or non-empty and not used by another device.
          boolean nameValid;
          if (Objects.equals(device.getName(), originalName)) {
            nameValid = true;
          } else if (device.getName().length() == 0) {
            nameValid = false;
          } else {
            nameValid = true;
            // Unlike kind 3, the device list comes from the view model's user settings, the same
            // object that receives the add or replace below.
            Iterable devices = (Iterable) viewModel.getUserSettings().gpsDevicesFlow.getValue();
            if (!(devices instanceof Collection) || !((Collection) devices).isEmpty()) {
              Iterator iterator = devices.iterator();
              while (iterator.hasNext()) {
                if (Objects.equals(((GpsDevice) iterator.next()).getName(), device.getName())) {
                  nameValid = false;
                  break;
                }
              }
            }
          }
          // There is no file check here, so a valid name alone is enough to save: added when
          // isNewDevice, otherwise replaced under originalName.
          boolean saved;
          if (!nameValid) {
            saved = false;
          } else {
            if (viewModel.isNewDevice) {
              viewModel.getUserSettings().addGpsDevice(device);
            }
            else {
              viewModel.getUserSettings().replaceGpsDevice(originalName, device);
            }
            saved = true;
          }
          if (saved) {
            AppUtils.findNavController(simulatedIpsDeviceDetailFragment).popBackStack(R.id.location_provider_fragment, false);
          }
          else {
            final String title = simulatedIpsDeviceDetailFragment.getString(R.string.location_provider_toolbar_title);
            final String msg = simulatedIpsDeviceDetailFragment.getString(R.string.location_provider_detail_simulated_ips_name_helper_text);
            // An invalid name is the only way to reach this branch, so a single IPS name-helper
            // prompt covers every failed save.
            AppUtils.showAlertPrompt(simulatedIpsDeviceDetailFragment, new DialogInfo(title, msg, null, 12));
          }
        } else {
          result = simulatedIpsDeviceDetailFragment.requireActivity().onOptionsItemSelected(menuItem);
        }
        return result;
      }
    }
    // Other kinds are no menu listeners (see ListenerAdapter.repeats.java): not handled.
    return handled;
  }

}
