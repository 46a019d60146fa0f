/*
 * Sets the view model's mutableSelectedItem to null, then drops the fragment's stored alert dialog
 * reference. It returns Unit, so it can serve as a no-argument callback.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {
	public final BrowseFragment<BrowseViewModel> viewModel;

	public ResetStateAction(BrowseFragment<BrowseViewModel> arg0) {
		super(0);
		this.viewModel = arg0;
	}

	@Override
	public final Object invoke() {
		BrowseFragment<BrowseViewModel> fragment;
		fragment = this.viewModel;
		((MutableLiveData) fragment.getViewModel().mutableSelectedItem).setValue(null);
		fragment.alertDialog = null;
		return Unit.INSTANCE;
	}
}
