/*
 * Callback that starts downloading the data for one datum transformation item and marks the item
 * as downloading. The Failed branch of TransformationDownloadProgressHandler also wraps a new
 * instance of it as the retry action.
 */
package app.locationprofile;

public final class DownloadTransformationAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final TransformationPickerViewModel transformationViewModel;
   public final DatumTransformationItem state;

   public DownloadTransformationAction(DatumTransformationItem state, TransformationPickerViewModel transformationViewModel) {
      super(0);
      this.transformationViewModel = transformationViewModel;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      TransformationPickerViewModel transformationViewModel = this.transformationViewModel;
      DatumTransformationItem state = this.state;
      // The status changes only when the download manager reports that it accepted the request;
      // setValue means this must run on the main thread.
      if (TransformationDataManager.startTransformationDownload(state.datumTransformation, new TransformationDownloadProgressHandler(state, transformationViewModel))) {
         state.status.setValue(DatumTransformationItem.DatumTransformationStatus.Downloading);
      }
      return kotlin.Unit.INSTANCE;
   }
}
