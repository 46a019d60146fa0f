/*
 * Routes one LiveData value to a handler picked by kind, casting target and value to the types
 * that handler expects. The handlers enable location tracking on the download screen, pass lists
 * on to an adapter or view model, open an expiration-interval dialog, rebuild the map's bottom
 * action menu, recompute a layer item's display value, forward a popup's expanded state, and
 * notify bottom-sheet listeners. Only kind chooses the branch, and each branch returns right after
 * its work. A target of the wrong type throws ClassCastException, and a null target fails the
 * Kotlin null check before any work is done.
 */
package app.mapdownload;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.PortalUrlEditorActionListener;
import com.esri.fieldmaps.SearchTextWatcher;
import com.esri.fieldmaps.StartFragment;
import com.esri.fieldmaps.StartFragmentCancelListener;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.markup.SharePortalItemFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.LogsFragment;
import com.esri.fieldmaps.profile.SignInSettingsFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.mapping.MapFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.textfield.TextInputEditText;
import app.basemap.LiveDataObserver;
import app.compass.CompassBearing;
import app.compass.CompassNavigationTool;
import app.dialog.DialogRequest;
import app.dialog.host.Event;
import app.layers.LayerInfoItem;
import app.layers.LayerItem;
import app.location.LocationSample;
import app.map.ActionMenuItemClickListener;
import app.map.ActionPopupMenuListener;
import app.map.AppUtilKt;
import app.placesearch.PlaceSearchViewModel;
import app.popup.related.GeoFeatureElementItem;
import app.popup.related.RelatedRecordsViewModel;
import app.profile.ExpirationIntervalCallback;
import app.profile.NetworkMaxResultsCallback;
import app.search2.ActionSheetItem;
import app.search2.OverflowPolicy;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Cases 0, 4, 5, 10, 12, 14, 16 and default of LiveDataDispatcher.onChanged, moved unchanged: no file in the tree constructs LiveDataDispatcher with these kinds (callers pass only 1, 2, 3, 6, 7, 8, 9, 11, 13, 15 and 17).
 */
final class LiveDataDispatcherRepeats {
    /**
     * Selects the branch in onChanged; any value not matched by a case goes to the default
     * bottom-sheet branch.
     */
    final int kind = 0;
    /**
     * Each branch casts this to its own receiver type, so it must match the kind.
     */
    final Object target = null;

    void onChanged(Object value) {
        // Used only by case 12, as a 0/1 flag for whether the action menu needs a "more" item.
        int overflow = 0;
        switch (this.kind) {
            case 0:
                DownloadMapAreaFragment downloadMapAreaFragment = (DownloadMapAreaFragment) target;
                Boolean enabled = (Boolean) value;
                // the static reads below only make sure the class is initialized
                Intrinsics.checkNotNullParameter(downloadMapAreaFragment, "this$0");
                // A null value throws when unboxed; false returns without touching the view model.
                if (enabled.booleanValue()) {
                    downloadMapAreaFragment.getViewModel().downloadArea.getClass();
                    return;
                }
                return;
            case 4:
                MultiVelmeZaFragment.AttributeAdapter attributeAdapter = (MultiVelmeZaFragment.AttributeAdapter) target;
                List attributes = (List) value;
                Intrinsics.checkNotNullParameter(attributeAdapter, "$adapter");
                // The list is passed on as received, with no copy or filtering.
                attributeAdapter.submitList(attributes);
                return;
            case 5:
                MarkupElementEditDetailsFragment markupElementEditDetailsFragment = (MarkupElementEditDetailsFragment) target;
                List elements = (List) value;
                Intrinsics.checkNotNullParameter(markupElementEditDetailsFragment, "this$0");
                markupElementEditDetailsFragment.getViewModel().elements.k(elements);
                return;
            case 10:
                SignInSettingsFragment signInSettingsFragment = (SignInSettingsFragment) target;
                Boolean showInterval = (Boolean) value;
                Intrinsics.checkNotNullParameter(signInSettingsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(showInterval, "show");
                // Only true opens the dialog, false does nothing, and null throws on unboxing.
                if (showInterval.booleanValue()) {
                    String intervalTitle = signInSettingsFragment.getResources().getString(R.string.expiration_interval_title);
                    Intrinsics.checkNotNullExpressionValue(intervalTitle, "resources.getString(R.st…xpiration_interval_title)");
                    String applyText = signInSettingsFragment.getResources().getString(R.string.expiration_interval_apply);
                    String intervalHint = signInSettingsFragment.getResources().getString(R.string.expiration_interval_hint);
                    Intrinsics.checkNotNullExpressionValue(intervalHint, "resources.getString(R.st…expiration_interval_hint)");
                    ExpirationIntervalCallback expirationIntervalCallback = new ExpirationIntervalCallback(signInSettingsFragment);
                    // The callback is built around the fragment, so the dialog's result goes back
                    // to this settings screen.
                    AppUtils.showDialog(signInSettingsFragment, new DialogRequest(intervalTitle, "", applyText, "", intervalHint, 2, false, null, null, null, null, expirationIntervalCallback, 1984));
                    return;
                }
                return;
            case 12:
                MapFragment mapFragment = (MapFragment) target;
                List actions = (List) value;
                MapFragment.Companion mapCompanion = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                Menu menu = mapFragment.getActionsBottomNavigationView().getMenu();
                Intrinsics.checkNotNullExpressionValue(menu, "actionsBottomNavigationView.menu");
                // Clearing first makes each new list replace the earlier menu items instead of
                // adding to them.
                menu.clear();
                // An empty list leaves the menu empty, with no "more" item.
                if (!actions.isEmpty()) {
                    Iterable iterable = (Iterable) actions;
                    // Stops at the first action whose preference is Always, because one is enough
                    // to require the "more" item.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (((ActionSheetItem) iterator.next()).overflowPreference == OverflowPolicy.Always) {
                                    overflow = 1;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // an overflow item is needed when some action always overflows or there are more than four
                    if (overflow != 0 || ((Collection) actions).size() > 4) {
                        overflow = 1;
                    }
                    // With no overflow, every action goes in the bar, in list order.
                    List shownActions = actions;
                    if (overflow != 0) {
                        ArrayList notAlwaysActions = new ArrayList();
                        Iterator notAlwaysIterator = iterable.iterator();
                        while (true) {
                            if (!notAlwaysIterator.hasNext()) {
                                break;
                            }
                            Object action = notAlwaysIterator.next();
                            if (((ActionSheetItem) action).overflowPreference != OverflowPolicy.Always) {
                                notAlwaysActions.add(action);
                            }
                        }
                        // Example: actions A (Always), B and C (None) set overflow because of A;
                        // the non-Always list [B, C] has size 2, so B and C are shown and A goes
                        // only to the popup.
                        if (notAlwaysActions.size() < 4) {
                            List remainingActions = new ArrayList();
                            Iterator remainingIterator = iterable.iterator();
                            while (true) {
                                if (!remainingIterator.hasNext()) {
                                    break;
                                }
                                Object action = remainingIterator.next();
                                if (((ActionSheetItem) action).overflowPreference != OverflowPolicy.Always) {
                                    remainingActions.add(action);
                                }
                            }
                            shownActions = remainingActions;
                        } else {
                            // With four or more non-Always actions, only those whose preference is
                            // None are candidates for the bar, and the list is passed on together
                            // with the number 3.
                            ArrayList neverOverflowActions = new ArrayList();
                            Iterator noneIterator = iterable.iterator();
                            while (true) {
                                if (!noneIterator.hasNext()) {
                                    break;
                                }
                                Object action = noneIterator.next();
                                if (((ActionSheetItem) action).overflowPreference == OverflowPolicy.None) {
                                    neverOverflowActions.add(action);
                                }
                            }
                            shownActions = pd.r_2.O1(3, neverOverflowActions);
                        }
                    }
                    // Menu item ids are the positions 0, 1, 2… in shownActions, and the click
                    // listener gets the same position.
                    int index = 0;
                    for (Object element : shownActions) {
                        int nextIndex = index + 1;
                        // The index turns negative only after int overflow, and that case throws.
                        if (index >= 0) {
                            ActionSheetItem actionSheetItem = (ActionSheetItem) element;
                            MenuItem add = menu.add(0, index, 0, (CharSequence) null);
                            add.setIcon(actionSheetItem.icon);
                            add.setContentDescription(actionSheetItem.title);
                            add.setOnMenuItemClickListener(new ActionMenuItemClickListener(actionSheetItem, mapFragment, index));
                            add.setTooltipText(actionSheetItem.title);
                            index = nextIndex;
                        } else {
                            AppUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // The "more" item uses id 200, and its listener gets both the full action list
                    // and the shown ones, so it can build the popup from the rest.
                    if (overflow != 0) {
                        Context menuContext = mapFragment.o();
                        // Without a context no "more" item is added, so overflowed actions can't
                        // be reached until the next update.
                        if (menuContext != null) {
                            MenuItem add2 = menu.add(0, 200, 0, (CharSequence) null);
                            add2.setIcon(AppUtils.getDrawable(menuContext, R.drawable.ic_more_vert));
                            add2.setOnMenuItemClickListener(new ActionPopupMenuListener(actions, mapFragment, menuContext, shownActions));
                            androidx.appcompat.widget.PopupMenu actionsPopup = mapFragment.actionsPopup;
                            // When a popup is already open, it is dismissed and reopened through
                            // id 200, so it shows the new lists instead of stale ones.
                            if (actionsPopup != null) {
                                actionsPopup.dismiss();
                                menu.performIdentifierAction(200, 0);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 14:
                LayerInfoItem layerInfoItem = (LayerInfoItem) target;
                Event event = (Event) value;
                Intrinsics.checkNotNullParameter(layerInfoItem, "this$0");
                // The event's content is ignored: any event leads to a fresh computation from the
                // item's own state.
                layerInfoItem.displayValue.setValue(LayerInfoItem.computeDisplayValue(layerInfoItem));
                return;
            case 16:
                PopupContainerFragment popupContainerFragment = (PopupContainerFragment) target;
                Boolean expandedValue = (Boolean) value;
                Intrinsics.checkNotNullParameter(popupContainerFragment, "this$0");
                // The value is passed on as received, null included.
                popupContainerFragment.getPopupViewModel().expanded.k(expandedValue);
                return;
            // Every kind not listed above lands here, so an unexpected kind is treated as the
            // bottom-sheet case.
            default:
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) target;
                Boolean applyInsets = (Boolean) value;
                Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(applyInsets, "applyInsets");
                // Unboxing is the only use of the value, so null throws, while true and false both
                // lead to every listener being called.
                applyInsets.booleanValue();
                Iterator listenerIterator = ((Iterable) pd.r_2.S1(bottomSheetFragment.actionListeners)).iterator();
                // Listeners are called one after another in the order this iteration gives, each
                // with no arguments.
                while (listenerIterator.hasNext()) {
                    BottomSheetFragment.ActionListener actionListener = (BottomSheetFragment.ActionListener) listenerIterator.next();
                    actionListener.onApplyInsets();
                }
                return;
        }
    }
}
