/*
 * Forwards events from location collection into EditFeatureViewModel while the collection mode is
 * an AveragingJob or a StreamingJob. A position moves the drop point, and for an averaging job it
 * also publishes a banner with the achieved accuracy. An accuracy update drives the averaging
 * progress indicator. A status change updates the live status and raises a throttled notification,
 * a message event and an alert. A satellite fix is drawn as a graphic on the map. The view model's
 * lastNotifyTime is the shared state that ties positions to the notification throttle.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.fieldmaps.AveragingProgress;
import com.esri.fieldmaps.GestureCallback;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.StreamingServiceNotification;
import com.esri.fieldmaps.beta.R;

import java.text.NumberFormat;

import app.dialog.host.EventKt;
import app.location.LocationFix2;
import app.location.LocationSample;
import app.map.AppUtilKt;
import app.map.AudioStorage;
import app.notification.NotificationHelper;
import app.settings.units.StreamingIntervalOption;

import kotlin.jvm.internal.Intrinsics;

public final class AveragingCallback implements LocationCollector.Listener {
    public final EditFeatureViewModel viewModel;
    public final Application application;

    public AveragingCallback(EditFeatureViewModel editFeatureViewModel, Application application) {
        viewModel = editFeatureViewModel;
        this.application = application;
    }

    @Override
    public final void onPosition(LocationSample locationSample) {
        EditFeatureViewModel editFeatureViewModel = viewModel;
        editFeatureViewModel.statusLive.k(LocationStatus.None);
        // Zeroing lastNotifyTime clears the 30-second throttle, because now minus 0 always exceeds
        // 30000. So after a good position, the next status problem is reported at once.
        editFeatureViewModel.lastNotifyTime = 0;
        // An existing drop point is updated in place; otherwise the point is placed through
        // animateDropPoint.
        if (editFeatureViewModel.hasDropPoint) {
            EditFeatureViewModel.updateDropPointFromLocation(editFeatureViewModel, locationSample);
        } else {
            EditFeatureViewModel.animateDropPoint(editFeatureViewModel, locationSample, null, false, null, null, 30);
        }
        if (editFeatureViewModel.collectionMode instanceof AveragingJob) {
            editFeatureViewModel.statusText.k("");
            LinearUnit value = editFeatureViewModel.audioStorage.linearUnit.getValue();
            // fromMeters converts the sample accuracy from meters to the configured unit. For
            // example, 0.25 m in meters gives 0.25, which is below 1, so the finer-unit branch
            // below applies.
            double accuracy = value.fromMeters(locationSample.getAccuracy());
            // Values below one unit are shown in a finer unit.
            if (accuracy < (double) 1.0F) {
                // The finer unit follows the user's metric setting, not the configured unit.
                // Metric gives centimeters and anything else gives inches, so 0.25 m becomes 25
                // cm.
                if (editFeatureViewModel.userSettings.isMetric()) {
                    value = new LinearUnit(LinearUnitId.CENTIMETERS);
                } else {
                    value = new LinearUnit(LinearUnitId.INCHES);
                }

                accuracy = value.fromMeters(locationSample.getAccuracy());
            }

            MainViewModel mainViewModel = editFeatureViewModel.mapViewModel;
            MutableLiveData<String> bannerText = mainViewModel.bannerText;
            Object[] formatArgs = new Object[2];
            Object value2 = mainViewModel.accuracyFormatter.getValue();
            Intrinsics.checkNotNullExpressionValue(value2, "<get-accuracyFormatter>(...)");
            formatArgs[0] = ((NumberFormat) value2).format(accuracy);
            formatArgs[1] = value.getAbbreviation();
            // The banner text combines the formatted number and the unit abbreviation, for example
            // 25 and "cm" for the 0.25 m case.
            String text = editFeatureViewModel.context.getString(R.string.point_collected_with_accuracy, formatArgs);
            bannerText.setValue(text);
            // The point-averaged message runs in the view model's coroutine scope, so it is
            // cancelled when that view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editFeatureViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PointAveragedMessageContinuation(editFeatureViewModel, null));
        }
    }

    @Override
    public final void onAccuracy(double percentage) {
        // Progress is shown by default; only the non-averaging branch below can turn it off.
        boolean showProgress = true;
        EditFeatureViewModel editFeatureViewModel = viewModel;
        if (!(editFeatureViewModel.collectionMode instanceof AveragingJob)) {
            AudioStorage storage = editFeatureViewModel.audioStorage;

            // Progress is only shown for streaming intervals of at least 5.
            if (storage.interval.getValue() == StreamingIntervalOption.Distance ? !(((Number) storage.distance.getValue()).doubleValue() >= 5.0) : ((Number) storage.time.getValue()).intValue() < 5) {
                showProgress = false;
            }
        }

        editFeatureViewModel.statusLive.k(LocationStatus.None);

        AveragingProgress progress = editFeatureViewModel.averagingProgress;
        // The fraction is scaled to a whole percent and truncated, so 0.456 becomes 45. When
        // progress is hidden the percent is forced to 0.
        progress.progressPercent.k(showProgress ? (int) (percentage * (double) 100.0F) : 0);
        editFeatureViewModel.averagingProgress.inProgress.k(showProgress);
        // Graphics are refreshed on every accuracy update, whether or not progress is shown.
        editFeatureViewModel.updateGraphics();
    }

    @Override
    public final void onStatusChanged(LocationStatus error) {
        Intrinsics.checkNotNullParameter(error, "error");
        EditFeatureViewModel editFeatureViewModel = viewModel;
        MutableLiveData<LocationStatus> statusLive = editFeatureViewModel.statusLive;

        // During averaging the visible status stays None, so problems show only through the
        // throttled messages below. In any other mode the error itself is shown.
        if (editFeatureViewModel.collectionMode instanceof AveragingJob) {
            statusLive.setValue(LocationStatus.None);
        } else {
            statusLive.setValue(error);
        }
        // Notifications are sent at most once every 30 seconds.
        if (System.currentTimeMillis() - editFeatureViewModel.lastNotifyTime > 30000) {
            boolean ipsLocation = false;
            int messageId;
            // Each problem has a streaming wording and an averaging wording, chosen by whether the
            // collection mode is a StreamingJob.
            switch (error) {
                case InsufficientFixType:
                    if (editFeatureViewModel.collectionMode instanceof StreamingJob) {
                        messageId = R.string.streaming_insufficient_fixType_notification;
                    } else {
                        messageId = R.string.averaging_insufficient_fixType_notification;
                    }
                    break;
                case InsufficientAccuracy:
                    if (editFeatureViewModel.collectionMode instanceof StreamingJob) {
                        messageId = R.string.streaming_insufficient_accuracy_notification;
                    } else {
                        messageId = R.string.averaging_insufficient_accuracy_notification;
                    }
                    break;
                case StaleLocation:
                    if (editFeatureViewModel.collectionMode instanceof StreamingJob) {
                        messageId = R.string.streaming_stale_location_notification;
                    } else {
                        messageId = R.string.averaging_stale_location_notification;
                    }
                    break;
                // IpsLocation sets the flag that skips the message, the notification and both
                // events. It also leaves lastNotifyTime unchanged.
                case IpsLocation:
                    ipsLocation = true;
                    messageId = R.string.streaming_no_z_value_notification;
                    break;
                // Any other status falls back to the no-Z-value message.
                default:
                    messageId = R.string.streaming_no_z_value_notification;
                    break;
            }
            if (!ipsLocation) {
                String message = application.getString(messageId);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(\n \u2026      }\n                )");
                // The system notification is gated by showNotification. The timestamp and the
                // events below are updated either way.
                if (editFeatureViewModel.showNotification) {
                    String title;
                    if (editFeatureViewModel.collectionMode instanceof StreamingJob) {
                        title = application.getString(R.string.streaming_unable_to_stream);
                    } else {
                        title = application.getString(R.string.streaming_unable_to_average);
                    }

                    Intrinsics.checkNotNullExpressionValue(title, "if (collectionMode is St\u2026                        )");
                    NotificationHelper helper;
                    // Streaming and averaging notifications go through different
                    // NotificationHelper instances.
                    if (editFeatureViewModel.collectionMode instanceof StreamingJob) {
                        helper = StreamingServiceNotification.INSTANCE;
                    } else {
                        helper = GestureCallback.INSTANCE;
                    }

                    v0.o_2 style = new v0.o_2();
                    style.b = v0.p_2.b(message);

                    NotificationHelper.showNotification(
                            helper, title, null, null, true,
                            null, style, null, 166
                    );
                }

                // The timestamp is taken after the notification is posted, so the next 30-second
                // window starts from here.
                editFeatureViewModel.lastNotifyTime = System.currentTimeMillis();

                // The message event carries the same text as the notification, and the alert event
                // is then triggered with no payload.
                EventKt.postEvent(editFeatureViewModel.notificationEvent, message);
                EventKt.triggerEvent(editFeatureViewModel.alertEvent);
            }
        }
    }

    @Override
    public final void onError(String message) {
        viewModel.statusText.k(message);
    }

    @Override
    public final void onSatellites(LocationFix2 fix) {
        EditFeatureViewModel editFeatureViewModel = viewModel;
        MapView mapView = editFeatureViewModel.mapViewModel.getMapView2();
        // Without a map view there is no spatial reference to project into, so the fix is ignored.
        if (mapView == null) {
            return;
        }
        SpatialReference spatialReference = mapView.getSpatialReference();
        Intrinsics.checkNotNullExpressionValue(spatialReference, "mapView.spatialReference");
        // The fix location is projected into the map's spatial reference so that the graphic lines
        // up with the map.
        Geometry projectedLocation = AppUtilKt.projectTo(fix.location, spatialReference);
        // Each fix adds one graphic, using the view model's drop symbol.
        editFeatureViewModel.mapViewModel.graphicsOverlay.getGraphics().add(new Graphic(projectedLocation, (CompositeSymbol) editFeatureViewModel.dropSymbol.getValue()));
    }
}
