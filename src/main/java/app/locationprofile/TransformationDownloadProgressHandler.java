/*
 * Progress callback for one transformation download, started by DownloadTransformationAction.
 * In-progress reports update the item's downloaded and total sizes. Completion clears the picker's
 * selection and posts the transformation to select. Failure clears the selection, posts a failure
 * event carrying a retry action, and returns the item to the downloadable state. Other statuses
 * are ignored. Updates go through postValue, so the callback can run on any thread.
 */
package app.locationprofile;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.TransformationCatalog;

import java.util.List;

import app.dialog.host.EventKt;

public final class TransformationDownloadProgressHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
   public final DatumTransformationItem state;
   public final TransformationPickerViewModel transformationViewModel;

   public TransformationDownloadProgressHandler(DatumTransformationItem state, TransformationPickerViewModel transformationViewModel) {
      super(1);
      this.state = state;
      this.transformationViewModel = transformationViewModel;
   }

   @Override
   public final kotlin.Unit invoke(Object p1) {
      DownloadProgressState downloadProgressState = (DownloadProgressState) p1;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadProgressState, "downloadProgressState");
      DatumTransformationItem state = this.state;
      switch (downloadProgressState.status) {
         case InProgress:
            // sizes are reported in bytes and shown in megabytes
            state.downloadedSize.postValue(downloadProgressState.downloadedSize / 1048576);
            // For example, 5242880 bytes becomes 5 for either size.
            state.totalSize.postValue(downloadProgressState.totalSize / 1048576);
            break;
         case Complete: {
            this.transformationViewModel.selectedItem = null;
            SpatialReference inputSpatialReference = state.datumTransformation.getInputSpatialReference();
            DatumTransformation datumTransformation = state.datumTransformation;
            // The catalog is queried again for the same input and output references, and the first
            // entry whose name equals the downloaded one is posted; when none matches, the item's
            // own transformation is posted instead.
            List<DatumTransformation> transformationsBySuitability = TransformationCatalog.getTransformationsBySuitability(inputSpatialReference,
                  datumTransformation.getOutputSpatialReference());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transformationsBySuitability,
                  "getTransformationsBySuit\u2026nce\n                    )");
            DatumTransformation match = null;
            for (DatumTransformation candidate : transformationsBySuitability) {
               if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getName(), datumTransformation.getName())) {
                  match = candidate;
                  break;
               }
            }
            DatumTransformation selected = match != null ? match : datumTransformation;
            EventKt.postEvent(this.transformationViewModel.transformationSelectionEvent, selected);
            return kotlin.Unit.INSTANCE;
         }
         case Failed:
            this.transformationViewModel.selectedItem = null;
            // The retry action wraps this same item and view model, so retrying restarts the
            // download with a fresh handler of this kind.
            EventKt.postEvent(this.transformationViewModel.downloadFailedEvent,
                  new TransformationPickerViewModel.DownloadFailedInfo(downloadProgressState, new DownloadTransformationAction(state, this.transformationViewModel)));
            state.status.postValue(DatumTransformationItem.DatumTransformationStatus.Downloadable);
            return kotlin.Unit.INSTANCE;
         default:
            return kotlin.Unit.INSTANCE;
      }
      return kotlin.Unit.INSTANCE;
   }
}
