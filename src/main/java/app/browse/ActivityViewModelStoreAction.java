/*
 * Each call hands the captured BrowseFragment to FragmentUtilsKt.requireViewModelStore and returns
 * the store that helper yields, so it can act as a no-argument supplier.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreAction extends Lambda implements Function0 {
	public final Fragment fragment;

	public ActivityViewModelStoreAction(BrowseFragment arg0) {
		super(0);
		this.fragment = arg0;
	}

	@Override
	public final Object invoke() {
		return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
	}
}
