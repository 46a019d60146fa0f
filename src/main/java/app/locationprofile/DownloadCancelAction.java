/*
 * Cancels an item's pending download. It clears the view model's selectedItem, asks
 * TransformationDataManager to cancel the item's transformation, and resets the status to
 * Downloadable, which iconRes shows as the download icon again.
 */
package app.locationprofile;

public final class DownloadCancelAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TransformationPickerViewModel viewModel;
    public final DatumTransformationItem item;

    public DownloadCancelAction(DatumTransformationItem item, TransformationPickerViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.viewModel.selectedItem = null;
        DatumTransformationItem downloadState = this.item;
        TransformationDataManager.cancelTransformation(downloadState.datumTransformation);
        downloadState.status.setValue(DatumTransformationItem.DatumTransformationStatus.Downloadable);
        return kotlin.Unit.INSTANCE;
    }
}
