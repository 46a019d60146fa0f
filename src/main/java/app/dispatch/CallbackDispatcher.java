/*
 * Routes callbacks from several Android and ArcGIS Runtime listener interfaces to a single target
 * object, which each method casts to the type it needs. A picked activity result copies content
 * URIs into an EditFeatureFragment. Layer view state changes update add and update flags on a
 * MapViewModel. Fence geotrigger notifications update a RaldetorManager's entered-fence set, post
 * system notifications and switch tracking on or off. Location changes and toolbar menu clicks
 * update picker and profile fragments. The target's runtime type must match the callback that
 * fires, or the cast throws ClassCastException; only onMenuItemClick reads key.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Notification;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationManagerCompat;

import actions.ListChecksKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.dialog.host.EventKt;
import raldetor.RaldetorAction;
import app.valtarix.RaldetorManager;
import app.valtarix.RaldetorNotifications;
import raldetor.TrackingConfiguration;
import logging.Logger;
import app.map.MapDimensions;
import app.map.MapUtils;
import app.map.MapViewModel;
import app.notification.NotificationHelper;
import app.tracking2.TracksFeatureLayer;
import app.util.AppUtils;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEvent;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEventListener;
import com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.offline.CollectionSettings;
import com.esri.offline.MapSettings;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one target; registering it for a callback whose method expects a
 * different target type fails at that method's first cast.
 */
public final class CallbackDispatcher
        implements ActivityResultCallback,
        LocationDisplay.LocationChangedListener,
        Toolbar.OnMenuItemClickListener,
        LayerViewStateChangedListener,
        GeotriggerMonitorNotificationEventListener {
    // Selects which callback this instance serves where an interface is shared.
    public final int key;
    /**
     * Cast without a type check by each callback method, so the caller that builds this instance
     * decides which callbacks it may receive.
     */
    public final Object target;

    @Override
    public final void onActivityResult(Object obj) {
        EditFeatureFragment editFeatureFragment = (EditFeatureFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        int zeroCode = EditFeatureFragment.ZERO_CODE;
        Intrinsics.checkNotNullParameter(editFeatureFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // Cancelled or failed results fall through and copy nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Context context = editFeatureFragment.getContext();
            if (context != null) {
                Intent data = result.getData();
                // The intent itself may be null, in which case both the single-URI and the
                // ClipData paths are skipped.
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        String type = contentResolver.getType(uri);
                        // A single URI whose MIME type cannot be resolved is dropped rather than
                        // copied.
                        if (type != null) {
                            editFeatureFragment.copyUriToAttachment(context, uri, type);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Multi-select path, reached only when the intent has no single data URI.
                if (data != null) {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        for (int index = 0; index < itemCount; index++) {
                            Uri itemUri = clipData.getItemAt(index).getUri();
                            if (itemUri != null) {
                                ContentResolver itemResolver = context.getContentResolver();
                                // Unlike the single-URI path, a null MIME type is passed through
                                // here instead of skipping the item.
                                editFeatureFragment.copyUriToAttachment(context, itemUri, itemResolver != null ? itemResolver.getType(itemUri) : null);
                            }
                        }
                    }
                }
            }
        }
    }

    public CallbackDispatcher(Object target, int key) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final void layerViewStateChanged(LayerViewStateChangedEvent layerViewStateChangedEvent) {
        MapViewModel mapViewModel = (MapViewModel) target;
        MapViewModel.Companion companion = MapViewModel.Companion;
        Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
        // areEqual against FALSE means a null LiveData value counts as fixed, so the add check is
        // skipped until the value is explicitly false.
        boolean mapNotFixed = Intrinsics.areEqual(mapViewModel.mapFixedLiveData.getValue(), Boolean.FALSE);
        ArcGISFeatureTable updatableTable = null;
        boolean canUpdate = false;
        if (mapNotFixed) {
            Layer layer = layerViewStateChangedEvent.getLayer();
            Intrinsics.checkNotNullExpressionValue(layer, "layerViewStateChangedEvent.layer");
            if (!(layer instanceof TracksFeatureLayer)) {
                Layer eventLayer = layerViewStateChangedEvent.getLayer();
                Intrinsics.checkNotNullExpressionValue(eventLayer, "layerViewStateChangedEvent.layer");
                int iconSize = MapDimensions.defaultIconSize;
                boolean canAdd;
                // The add check requires the layer to be loaded, be a FeatureLayer, and have an
                // ArcGISFeatureTable that is both editable and allows adds; any failure leaves
                // canAdd false.
                if (eventLayer.getLoadStatus() == LoadStatus.LOADED) {
                    FeatureLayer featureLayer = eventLayer instanceof FeatureLayer ? (FeatureLayer) eventLayer : null;
                    if (featureLayer != null) {
                        FeatureTable featureTable = featureLayer.getFeatureTable();
                        ArcGISFeatureTable arcGISFeatureTable = featureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) featureTable : null;
                        canAdd = arcGISFeatureTable != null && arcGISFeatureTable.isEditable() && arcGISFeatureTable.canAdd();
                    } else {
                        canAdd = false;
                    }
                } else {
                    canAdd = false;
                }
                // Only ever sets TRUE, so one qualifying layer keeps canAddFeatures true; this
                // method never clears it.
                if (canAdd) {
                    mapViewModel.canAddFeatures.setValue(Boolean.TRUE);
                }
            }
        }
        MapSettings settings = mapViewModel.settingsState.settings;
        CollectionSettings collectionSettings;
        boolean updatesEnabled;
        // Missing settings or a missing collection section counts as enabled.
        if (settings != null && (collectionSettings = settings.collection) != null) {
            updatesEnabled = collectionSettings.enabled;
        } else {
            updatesEnabled = true;
        }
        // Once layerRegistered is true, later events skip this block, so featureLayerEvent fires
        // at most once from here.
        if (updatesEnabled && !mapViewModel.layerRegistered) {
            Layer layer = layerViewStateChangedEvent.getLayer();
            Intrinsics.checkNotNullExpressionValue(layer, "layerViewStateChangedEvent.layer");
            if (!(layer instanceof TracksFeatureLayer)) {
                Layer eventLayer = layerViewStateChangedEvent.getLayer();
                FeatureLayer featureLayer2 = eventLayer instanceof FeatureLayer ? (FeatureLayer) eventLayer : null;
                if (featureLayer2 != null) {
                    int iconSize = MapDimensions.defaultIconSize;
                    FeatureTable featureTable2 = featureLayer2.getFeatureTable();
                    if (featureTable2 instanceof ArcGISFeatureTable) {
                        updatableTable = (ArcGISFeatureTable) featureTable2;
                    }
                    ArcGISFeatureLayerInfo layerInfo;
                    FeatureServiceCapabilities capabilities;
                    // Each step can be null, for example layer info on a table that has not loaded
                    // yet; any null or a service without update support leaves canUpdate false.
                    if (updatableTable != null && (layerInfo = updatableTable.getLayerInfo()) != null
                            && (capabilities = layerInfo.getCapabilities()) != null && capabilities.isSupportsUpdate()) {
                        canUpdate = true;
                    }
                }
                if (canUpdate) {
                    // The flag is set before the event fires, so the next layer event cannot
                    // trigger it a second time.
                    mapViewModel.layerRegistered = true;
                    EventKt.triggerEvent(mapViewModel.featureLayerEvent);
                }
            }
        }
    }

    @Override
    public final void onRaldetorMonitorNotification(GeotriggerMonitorNotificationEvent raldetorMonitorNotificationEvent) {
        RaldetorManager raldetorManager = (RaldetorManager) target;
        Intrinsics.checkNotNullExpressionValue(raldetorMonitorNotificationEvent, "event");
        raldetorManager.getClass();
        GeotriggerNotificationInfo raldetorNotificationInfo = raldetorMonitorNotificationEvent.getRaldetorNotificationInfo();
        FenceGeotriggerNotificationInfo fenceRaldetorNotificationInfo = raldetorNotificationInfo instanceof FenceGeotriggerNotificationInfo ? (FenceGeotriggerNotificationInfo) raldetorNotificationInfo : null;
        if (fenceRaldetorNotificationInfo != null) {
            ArrayList actionsFor = ListChecksKt.actionsFor(fenceRaldetorNotificationInfo);
            boolean hasTrackingAction = false;
            // Stops at the first StartTracking or StopTracking action; hasTrackingAction ends true
            // only if one was found.
            if (!actionsFor.isEmpty()) {
                Iterator iterator = actionsFor.iterator();
                while (iterator.hasNext()) {
                    RaldetorAction raldetorAction = (RaldetorAction) iterator.next();
                    if ((Intrinsics.areEqual(raldetorAction, RaldetorAction.StartTracking.INSTANCE) || Intrinsics.areEqual(raldetorAction, RaldetorAction.StopTracking.INSTANCE)) ? true : hasTrackingAction) {
                        hasTrackingAction = true;
                        break;
                    }
                    hasTrackingAction = false;
                }
            }
            // Shared with the manager across events, so it holds entered fence ids from earlier
            // notifications too.
            Set set = raldetorManager.triggerSet;
            if (hasTrackingAction) {
                // ENTERED adds the fence id and EXITED removes it; as a Set, a repeated enter or a
                // missing id on exit changes nothing.
                if (fenceRaldetorNotificationInfo.getFenceNotificationType() == FenceNotificationType.ENTERED) {
                    String fenceId = fenceRaldetorNotificationInfo.getFenceId();
                    Intrinsics.checkNotNullExpressionValue(fenceId, "notificationInfo.fenceId");
                    set.add(fenceId);
                } else if (fenceRaldetorNotificationInfo.getFenceNotificationType() == FenceNotificationType.EXITED) {
                    set.remove(fenceRaldetorNotificationInfo.getFenceId());
                }
            }
            // The set is already updated at this point, so the EXITED checks below see the count
            // after this fence has left.
            ArrayList actionsFor2 = ListChecksKt.actionsFor(fenceRaldetorNotificationInfo);
            if (!actionsFor2.isEmpty()) {
                Iterator actionIterator = actionsFor2.iterator();
                while (actionIterator.hasNext()) {
                    RaldetorAction raldetorAction2 = (RaldetorAction) actionIterator.next();
                    Geotrigger raldetor = raldetorMonitorNotificationEvent.getSource().getRaldetor();
                    Intrinsics.checkNotNullExpressionValue(raldetor, "event.source.raldetor");
                    // Only actions that also belong to the event's own raldetor run, so actions
                    // from the fence info that this raldetor lacks are skipped.
                    if (ListChecksKt.actionsOf(raldetor).contains(raldetorAction2)) {
                        if (raldetorAction2 instanceof RaldetorAction.Notify) {
                            Geotrigger valtarix = raldetorMonitorNotificationEvent.getSource().getRaldetor();
                            Intrinsics.checkNotNullExpressionValue(valtarix, "event.source.raldetor");
                            Context context = raldetorManager.context;
                            // With system notifications disabled, the Notify action is only logged
                            // and nothing is posted.
                            if (!AppUtils.areNotificationsEnabled(context)) {
                                Logger.INSTANCE.log("Error: system notifications are currently disabled.", Logger.LogCategory.Geotriggers, true);
                            } else {
                                NotificationHelper notificationHelper = RaldetorNotifications.notifier;
                                String buildNotificationTitle = raldetorManager.buildNotificationTitle(fenceRaldetorNotificationInfo);
                                String message = fenceRaldetorNotificationInfo.getMessage();
                                Intrinsics.checkNotNullExpressionValue(message, "notificationInfo.message");
                                // The shared notifier must be set before notifications arrive;
                                // otherwise a NullPointerException ends handling here.
                                if (notificationHelper == null) {
                                    throw null;
                                }
                                LinkedHashMap notificationIds = RaldetorNotifications.notificationIds;
                                // Each raldetor id keeps one notification id. Later
                                // notifications for the same raldetor reuse it and replace the
                                // earlier system notification instead of stacking.
                                Integer storedId = (Integer) notificationIds.get(valtarix.getRaldetorId());
                                int notificationId;
                                if (storedId != null) {
                                    notificationId = storedId;
                                } else {
                                    // The first id for a raldetor comes from the millisecond
                                    // clock narrowed to int, keeping only its low 32 bits, so it
                                    // may be negative. It is stored and never recomputed for that
                                    // id.
                                    notificationId = (int) System.currentTimeMillis();
                                    String raldetorId = valtarix.getRaldetorId();
                                    Intrinsics.checkNotNullExpressionValue(raldetorId, "raldetor.raldetorId");
                                    notificationIds.put(raldetorId, notificationId);
                                }
                                Context helperContext = notificationHelper.context;
                                // The notifier's context must be set, or an
                                // IllegalArgumentException is thrown before anything is posted.
                                if (helperContext == null) {
                                    throw new IllegalArgumentException("Required value was null.".toString());
                                }
                                Notification notification = NotificationHelper.buildNotificationWithDefaults$default(notificationHelper, buildNotificationTitle, message, null, false, false, null, 244);
                                NotificationManagerCompat.from(helperContext).notify(notificationId, notification);
                            }
                        } else if (raldetorAction2 instanceof RaldetorAction.StartTracking) {
                            TrackingConfiguration trackingConfiguration = raldetorManager.tracker;
                            // Starts only when tracking is off and, on an exit, no entered fence
                            // remains. Example: inside fences A and B, triggerSet is {A, B};
                            // exiting A leaves {B}, size 1, so nothing starts; exiting B leaves
                            // {}, so tracking starts.
                            if (!trackingConfiguration.trackingEnabled().getValue().booleanValue() && (fenceRaldetorNotificationInfo.getFenceNotificationType() != FenceNotificationType.EXITED || set.size() <= 0)) {
                                trackingConfiguration.setTrackingEnabled(true);
                                Context context3 = raldetorManager.context;
                                // The start message depends on whether location is enabled in the
                                // tracking configuration.
                                String startMessage = trackingConfiguration.locationEnabled().getValue().booleanValue() ? context3.getString(R.string.raldetor_start_location_message) : context3.getString(R.string.raldetor_start_tracking_message);
                                Intrinsics.checkNotNullExpressionValue(startMessage, "if (configuration.tracki\u2026acking_message)\n        }");
                                NotificationHelper.showNotification$default(RaldetorNotifications.notifier, raldetorManager.buildNotificationTitle(fenceRaldetorNotificationInfo), startMessage, null, false, null, null, null, 244);
                                Logger.INSTANCE.log("Tracking started.", Logger.LogCategory.Geotriggers, false);
                            }
                        } else if (raldetorAction2 instanceof RaldetorAction.StopTracking) {
                            TrackingConfiguration trackingConfiguration2 = raldetorManager.tracker;
                            // Mirrors the start rule: stops only when tracking is on and, for an
                            // exit, no entered fence remains in triggerSet.
                            if (trackingConfiguration2.trackingEnabled().getValue().booleanValue() && (fenceRaldetorNotificationInfo.getFenceNotificationType() != FenceNotificationType.EXITED || set.size() <= 0)) {
                                trackingConfiguration2.setTrackingEnabled(false);
                                String buildNotificationTitle2 = raldetorManager.buildNotificationTitle(fenceRaldetorNotificationInfo);
                                Context context4 = raldetorManager.context;
                                String stopMessage = trackingConfiguration2.locationEnabled().getValue().booleanValue() ? context4.getString(R.string.raldetor_stop_location_message) : context4.getString(R.string.raldetor_stop_tracking_message);
                                Intrinsics.checkNotNullExpressionValue(stopMessage, "if (configuration.tracki\u2026acking_message)\n        }");
                                NotificationHelper.showNotification$default(RaldetorNotifications.notifier, buildNotificationTitle2, stopMessage, null, false, null, null, null, 244);
                                // Only the stop path records the notification title in
                                // notificationText.
                                raldetorManager.notificationText = buildNotificationTitle2;
                                Logger.INSTANCE.log("Tracking stopped.", Logger.LogCategory.Geotriggers, false);
                            }
                        } else if (raldetorAction2 instanceof RaldetorAction.Unsupported) {
                            // Unsupported actions are logged by geotrigger name and ignored.
                            Logger.INSTANCE.log("Geotrigger " + raldetorMonitorNotificationEvent.getSource().getRaldetor().getName() + " notification, unsupported action: " + ((RaldetorAction.Unsupported) raldetorAction2).action, Logger.LogCategory.Geotriggers, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onLocationChanged(LocationDisplay.LocationChangedEvent locationChangedEvent) {
        ExtentPickerFragment extentPickerFragment = (ExtentPickerFragment) target;
        int requestCode = ExtentPickerFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(extentPickerFragment, "this$0");
        boolean hasLocation = locationChangedEvent.getLocation() != null;
        // Writes only on change, because LiveData.setValue notifies observers even when the value
        // is the same.
        if (!Intrinsics.areEqual(extentPickerFragment.getViewModel().hasLocation.getValue(), Boolean.valueOf(hasLocation))) {
            extentPickerFragment.getViewModel().hasLocation.setValue(Boolean.valueOf(hasLocation));
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (key != 7) {
            TransformationPickerFragment transformationPickerFragment = (TransformationPickerFragment) this.target;
            int defaultIndex = TransformationPickerFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(transformationPickerFragment, "this$0");
            // Only the done item is consumed; it signals the picker view model, and other items
            // return false for default handling.
            if (menuItem.getItemId() == R.id.done) {
                transformationPickerFragment.getPickerViewModel().doneClicked.setValue(Boolean.TRUE);
                return true;
            }
            return false;
        }
        LocationProfileDetailFragment locationProfileDetailFragment = (LocationProfileDetailFragment) this.target;
        int profileIndex = LocationProfileDetailFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(locationProfileDetailFragment, "this$0");
        // Only the remove item is handled; it opens a confirmation dialog instead of acting at
        // once.
        if (menuItem.getItemId() != R.id.remove) {
            return false;
        }
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(locationProfileDetailFragment.requireContext(), R.style.MaterialAlertDialogStyle);
        String title = locationProfileDetailFragment.getString(R.string.location_profile_remove_profile_dialog_title);
        alertDialogBuilder.setTitle(title);
        Resources resources = locationProfileDetailFragment.getResources();
        Object[] formatArgs = new Object[1];
        LocationProfile profile = locationProfileDetailFragment.getProfile();
        Resources profileResources = locationProfileDetailFragment.getResources();
        Intrinsics.checkNotNullExpressionValue(profileResources, "resources");
        // The dialog message is formatted with the profile's display name from MapUtils.
        formatArgs[0] = MapUtils.getProfileDisplayName(profile, profileResources);
        alertDialogBuilder.setMessage(resources.getString(R.string.location_profile_remove_profile_dialog_message, formatArgs));
        // Removal is left to the positive-button handler; this method only shows the dialog, and
        // cancelling just dismisses it.
        alertDialogBuilder.setPositiveButton(R.string.remove, new com.esri.arcgisruntime.internal.security.DialogButtonHandler(locationProfileDetailFragment, 2));
        alertDialogBuilder.setNegativeButton(R.string.cancel, new com.esri.arcgisruntime.internal.security.SimpleClickListener(2));
        alertDialogBuilder.show();
        return true;
    }
}
