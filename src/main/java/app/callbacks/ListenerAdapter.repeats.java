/*
 * Handles a menu click for a popup's media pager: it finds the media item on the page now showing
 * and, only when that item is an image, opens its link, saves it or shares it. Saving and sharing
 * run as coroutines launched in the fragment's lifecycle scope, so the click returns before they
 * finish. The boolean result tells the menu whether the click was consumed.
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
import app.popup.coroutines.SaveImageCoroutine;
import app.popup.coroutines.ShareImageCoroutine2;
import app.profile.GpxSimulatedGpsDeviceDetailViewModel;
import app.profile.SimulatedIpsDeviceDetailViewModel;
import app.text.Strings;
import app.util.AppUtils;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Moved unchanged from ListenerAdapter.onMenuItemClick (ids moved: default). No caller constructs a
 * ListenerAdapter whose kind reaches this branch with a PopupMediaFragment: the kinds built are 0
 * (InitCallback), 2 (ShowPopupMenuRef), 3 (GpxSimulatedGpsDeviceDetailFragment), 4
 * (SimulatedIpsDeviceDetailFragment) and 5 (MapViewCompassButton); PopupMediaFragment.kt handles
 * its menu with its own lambda.
 */
final class ListenerAdapterRepeats {
  final int kind = 0;
  final Object target = null;

  public boolean onMenuItemClick(MenuItem menuItem){
    boolean handled = false;
    switch(kind){
      default: {
        PopupMediaFragment popupMediaFragment = (PopupMediaFragment) target;
        ViewPager2 viewPager2 = popupMediaFragment.viewPager;
        // The pager's page index is looked up in the view model's media list; getOrNull gives null
        // when it is out of range, e.g. index 3 of a 2-item list, and the click then stays
        // unhandled.
        int currentItem = viewPager2.getCurrentItem();
        List<MediaPopupItem> mediaItems = popupMediaFragment.getViewModel().mediaItems.getValue();
        MediaPopupItem mediaItem;
        if (mediaItems != null) {
          mediaItem = ListUtils.getOrNull(mediaItems, currentItem);
        } else {
          mediaItem = null;
        }
        ImagePopupElementItem imagePopupElementItem;
        // Only image items take these actions; for any other media type, or no item at all, the
        // method returns false.
        if (mediaItem instanceof ImagePopupElementItem) {
          imagePopupElementItem = (ImagePopupElementItem) mediaItem;
        } else {
          imagePopupElementItem = null;
        }
        if (imagePopupElementItem != null) {
          final int itemId = menuItem.getItemId();
          if (itemId == R.id.open_link_menu_item) {
            // A null link, or one Uri.parse gives null for, opens nothing, yet the click still
            // counts as handled.
            final String str = (String) imagePopupElementItem.linkUrlData.getValue();
            if (str != null) {
              final Uri url = Uri.parse(str);
              if (url != null) {
                // Starts an ACTION_VIEW activity for the link; with no app to take it,
                // startActivity throws ActivityNotFoundException.
                popupMediaFragment.startActivity(new Intent("android.intent.action.VIEW", url));
              }
            }
          }
          else if (itemId == R.id.save_menu_item) {
            // Launched without waiting for it, so true is returned while the save may still be
            // running.
            CoroutineLauncher.launch(MapUtils.getLifecycleScope(popupMediaFragment), null, null, new SaveImageCoroutine(popupMediaFragment, imagePopupElementItem, null), 3);
          }
          else {
            // An id other than the three image actions returns false so the menu can pass the
            // click on.
            if (itemId != R.id.share_menu_item) {
              return handled;
            }
            CoroutineLauncher.launch(MapUtils.getLifecycleScope(popupMediaFragment), null, null, new ShareImageCoroutine2(popupMediaFragment, imagePopupElementItem, null), 3);
          }
          handled = true;
        }
        return handled;
      }
    }
  }
}
