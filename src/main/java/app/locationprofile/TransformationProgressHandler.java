/*
 * Progress callback for downloading a datum transformation's files. Each InProgress update is
 * stored in the handler's shared progressStates map. The downloaded and total sizes of every
 * transformation in handler.transformations are then summed into one percentage, which is posted
 * to progressPercent, so the figure covers all tracked transformations. Complete resumes the
 * waiting coroutine normally, and Failed resumes it with LocationProfileError.UpdateFailed.
 */
package app.locationprofile;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.LocationProfileError;

import java.util.Iterator;

public final class TransformationProgressHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final DatumTransformation transformation;
    public final MutableLiveData<Integer> progressPercent;
    public final LocationProfilesHandler handler;
    public final kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation;

    public TransformationProgressHandler(
            LocationProfilesHandler handler,
            DatumTransformation transformation,
            MutableLiveData<Integer> progressPercent,
            kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation
    ) {
        super(1);
        this.handler = handler;
        this.transformation = transformation;
        this.progressPercent = progressPercent;
        this.continuation = continuation;
    }

    @Override
    public final kotlin.Unit invoke(Object progress) {
        DownloadProgressState progressState = (DownloadProgressState) progress;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressState, "progress");
        switch (progressState.status) {
            case InProgress:
                LocationProfilesHandler locationProfilesHandler = handler;
                DatumTransformation datumTransformation = transformation;
                // The update is stored first so that it counts in the sum below, and a later
                // update for the same transformation replaces it.
                locationProfilesHandler.progressStates.put(datumTransformation, progressState);
                // When no transformations are tracked, nothing is posted.
                if (locationProfilesHandler.transformations.isEmpty()) {
                    break;
                }
                Iterator<DatumTransformation> iterator = locationProfilesHandler.transformations.iterator();
                int downloadedSize = 0;
                int totalSize = 0;
                while (iterator.hasNext()) {
                    DownloadProgressState state = (DownloadProgressState) locationProfilesHandler.progressStates.get(iterator.next());
                    // Progress is only reported once every transformation has reported its state
                    if (state == null) {
                        return kotlin.Unit.INSTANCE;
                    }
                    totalSize = totalSize + state.totalSize;
                    downloadedSize = downloadedSize + state.downloadedSize;
                }
                Integer percent = 0;
                // Division by zero is avoided, so a zero or negative total posts 0.
                if (totalSize > 0 && downloadedSize >= 0) {
                    // Example: 30 of 120 gives 30.0 / 120 * 100 = 25. The cast truncates, so 2 of
                    // 3 gives 66.
                    percent = (int) ((double) downloadedSize / totalSize * 100);
                }
                MutableLiveData<Integer> progressPercent = this.progressPercent;
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                progressPercent.postValue(percent);
                break;
            case Complete:
                // Resumes the suspended caller with a successful Unit result.
                this.continuation.resumeWith(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case Failed:
                kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation = this.continuation;
                // createFailure wraps the error, so the suspended caller resumes by throwing
                // UpdateFailed.
                Object error = kotlin.ResultKt.createFailure(LocationProfileError.UpdateFailed.INSTANCE);
                continuation.resumeWith(error);
                return kotlin.Unit.INSTANCE;
        }
        // Reached after InProgress and for any status not handled above, and both just return
        // Unit.
        return kotlin.Unit.INSTANCE;
    }
}
