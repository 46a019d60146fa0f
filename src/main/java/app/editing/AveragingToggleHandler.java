/*
 * Runs one on/off averaging toggle as a coroutine step that receives a Boolean. It first resets
 * the view model's averaging state and stops the current media controls. When switched on, it
 * builds and starts a new AveragingJob, publishes the shared progress object, starts the
 * foreground AveragingService and tracks an analytics event. When switched off, it stops that
 * service and removes the averaging graphics. create copies the view model and application into a
 * fresh handler and stores the incoming value, and invoke chains create with invokeSuspend.
 */
package app.editing;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.AveragingProgress;
import com.esri.fieldmaps.ForegroundNotificationService;
import com.esri.fieldmaps.editing.AveragingService;

import kotlinx.coroutines.CoroutineScope;

import app.location.FeatureUtilsKt;
import app.maptools.AnalyticsEvent;
import app.map.AudioStorage;
import app.util.AppUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$isAveraging$1$1",
        f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class AveragingToggleHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final EditFeatureViewModel viewModel;
    public final Application application;
    // Holds the Boolean passed to create; invokeSuspend unboxes it as the on/off flag, so a null
    // here throws NullPointerException.
    public Object value;

    public AveragingToggleHandler(EditFeatureViewModel viewModel, Application application, kotlin.coroutines.Continuation<? super AveragingToggleHandler> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new handler carrying its own value and runs it at once with Unit as
        // the resume result, so concurrent toggles never share the value field.
        return ((AveragingToggleHandler) (Object) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        AveragingToggleHandler handler = new AveragingToggleHandler(viewModel, application,
                (kotlin.coroutines.Continuation) completion);
        // Must be set before invokeSuspend runs, because that method reads it as the toggle state.
        handler.value = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean on = (Boolean) value;

        EditFeatureViewModel viewModel = this.viewModel;
        // Switching off while no controls are stored does nothing at all: no reset, no service
        // stop, no graphics removal. Switching on always proceeds, replacing any existing
        // controls.
        if (!on && viewModel.mediaControls == null) {
            return kotlin.Unit.INSTANCE;
        }

        // Paused, running and progress (0) are reset before any new job exists, so a restart
        // begins from a clean state.
        viewModel.averagingPaused = false;
        viewModel.averagingRunning.k(false);
        AveragingProgress averagingProgress = viewModel.averagingProgress;
        averagingProgress.progress.k(0);

        MediaControls mediaControls = viewModel.mediaControls;
        if (mediaControls != null) {
            // The old job is stopped before its reference is overwritten below; otherwise it would
            // keep running unreachable.
            mediaControls.stop();
        }

        MediaControls mediaControls2 = null;
        if (on) {
            AudioStorage audioStorage = viewModel.audioStorage;

            CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
            Application application = this.application;
            AveragingCallback callback = viewModel.averagingCallback;

            FeatureEditTask editTask = viewModel.editTask;
            ArcGISFeature feature = editTask.feature;
            // True only when the edit task has a feature and hasGnssFields reports GNSS fields for
            // it; a null feature gives false.
            boolean isElevation;
            if (feature != null) {
                isElevation = FeatureUtilsKt.hasGnssFields(feature);
            } else {
                isElevation = false;
            }

            AveragingJob job = new AveragingJob(audioStorage, scope, application, callback, isElevation);
            mediaControls2 = job;
        }
        // Null when switching off, which makes a second "off" take the early return above.
        viewModel.mediaControls = mediaControls2;

        MutableLiveData liveData = viewModel.editTask.editHelper.mutableAveragingProgress;
        AveragingProgress progress;
        // When on, observers receive the same averagingProgress object whose progress was just
        // reset to 0; when off, they receive null. setValue requires the main thread.
        if (on) {
            progress = averagingProgress;
        } else {
            progress = null;
        }
        liveData.setValue(progress);

        MediaControls mediaControls3 = viewModel.mediaControls;
        if (mediaControls3 != null) {
            // Started only after it is stored on the view model and the progress is published.
            mediaControls3.start();
        }

        Application application = this.application;
        if (on) {
            Context applicationContext = application.getApplicationContext();
            AveragingService.getBaseCompanion();
            ForegroundNotificationService.Companion.startService(applicationContext, AveragingService.class);
            AnalyticsEvent.AverageGPSLocation.track();
        } else {
            Context applicationContext = application.getApplicationContext();
            AveragingService.getBaseCompanion();
            ForegroundNotificationService.Companion.stopService(applicationContext, AveragingService.class);

            // Removes the graphics drawn with the averaging symbol.
            viewModel.mapViewModel.graphicsOverlay.getGraphics().removeIf(new SymbolMatchFilter(viewModel));
        }

        return kotlin.Unit.INSTANCE;
    }
}
