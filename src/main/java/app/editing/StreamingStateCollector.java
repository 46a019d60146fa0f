/*
 * Reacts to each emitted streaming flag by tearing down any current media controls and, when the
 * flag is true, building and starting new StreamingControls for the edit. create stores the flag
 * in enabled on a fresh instance, and invokeSuspend reads it back. Along the way it resets the
 * view model's streaming and averaging progress values, gives the progress object to the main view
 * model's featureSnapshot while streaming, starts or stops the foreground StreamingService, and
 * records an analytics event. A false flag with no current controls does nothing.
 */
package app.editing;

import android.app.Application;
import android.content.Context;

import app.location.FeatureUtilsKt;
import app.map.AudioStorage;
import app.maptools.AnalyticsEvent;
import app.settings.units.StreamingIntervalOption;
import app.util.AppUtils;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.AveragingProgress;
import com.esri.fieldmaps.ForegroundNotificationService;
import com.esri.fieldmaps.editing.StreamingService;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$isStreaming$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class StreamingStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final Application application;
    public final EditFeatureViewModel viewModel;
    public Object enabled;

    public StreamingStateCollector(EditFeatureViewModel editFeatureViewModel, Application application, kotlin.coroutines.Continuation<? super StreamingStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = editFeatureViewModel;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamingStateCollector) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        StreamingStateCollector collector = new StreamingStateCollector(viewModel, application, (kotlin.coroutines.Continuation) continuation);
        collector.enabled = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaControls newControls;
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean streamingEnabled = (Boolean) enabled;

        // Skipping everything when streaming is off and there are already no controls keeps a
        // repeated false from stopping the service again or tracking StopStreaming twice.
        if (streamingEnabled.booleanValue() || viewModel.mediaControls != null) {
            final FeatureEditTask featureEditor = viewModel.editTask;
            // streaming receives false and progress receives 0 through k, in both the on and off
            // cases.
            viewModel.streaming.k(Boolean.FALSE);

            AveragingProgress progress = viewModel.averagingProgress;
            progress.progress.k(0);


            // The previous controls get stop before the field is overwritten below. After that,
            // this code holds no reference to them.
            MediaControls stoppedControls = viewModel.mediaControls;
            if (stoppedControls != null) {
                stoppedControls.stop();
            }

            if (streamingEnabled.booleanValue() != false) {
                AudioStorage audioStorage = viewModel.audioStorage;
                kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);

                Application app = application;


                AveragingCallback averagingCallback = viewModel.averagingCallback;

                ArcGISFeature f = featureEditor.feature;

                // A missing feature, or one without GNSS fields, passes false to the new controls.
                boolean show = f != null && FeatureUtilsKt.hasGnssFields(f);


                newControls = (
                        new StreamingControls(audioStorage, viewModelScope, app, averagingCallback,
                                show)

                );
            } else {

                newControls = null;
            }

            MediaControls it = newControls;


            // Written before start is called below, so the view model already holds the new
            // controls when they start. When streaming is off, this sets the field to null.
            viewModel.mediaControls = it;
            // featureSnapshot receives the progress object while streaming and null otherwise.
            featureEditor.mainViewModel.featureSnapshot.k(

                            !streamingEnabled.booleanValue() ? null : progress

            );

            MediaControls startedControls = viewModel.mediaControls;
            if (startedControls != null) {
                startedControls.start();
            }

            if (streamingEnabled.booleanValue()) {
                Context context = application.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
                // The service is started on every true emission, always after the new controls
                // have been started.
                ForegroundNotificationService.Companion.start(context, StreamingService.class);

                // The analytics event depends on the interval option: Distance tracks
                // StreamUsingDistance, and any other value tracks StreamUsingTime.
                if (viewModel.audioStorage.streamingInterval.getValue() == StreamingIntervalOption.Distance) {
                    AnalyticsEvent.StreamUsingDistance.track();
                } else {
                    AnalyticsEvent.StreamUsingTime.track();
                }
            } else {

                Context context2 = application.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "application.applicationContext");
                ForegroundNotificationService.Companion.stop(context2, StreamingService.class);
                AnalyticsEvent.StopStreaming.track();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
