/*
 * When the confirm dialog returns ButtonType.Positive, resets the picker callbacks reachable
 * through the view model's browseSegue. Other buttons are ignored, and so is an unset callbacks
 * reference.
 */
package app.browse;

import app.dialog.ButtonType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelPendingSyncAction extends Lambda implements Function1 {
	public final BrowseViewModel viewModel;

	public CancelPendingSyncAction(MapAreasViewModel arg0) {
		super(1);
		this.viewModel = arg0;
	}

	public final void invoke(ButtonType type) {
		Intrinsics.checkNotNullParameter(type, "type");
		if (type == ButtonType.Positive) {
			PickerViewModel.Callbacks callbacks = viewModel.browseSegue.callbacks;
			if (callbacks != null) {
				callbacks.reset();
			}
		}
	}

	@Override
	public Object invoke(Object object) {
		this.invoke((ButtonType) object);
		return Unit.INSTANCE;
	}
}
