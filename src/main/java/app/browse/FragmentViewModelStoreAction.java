/*
 * No-argument supplier that passes the captured fragment to FragmentUtilsKt.requireViewModelStore
 * and returns its result unchanged on every call.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreAction extends Lambda implements Function0 {
	public final Fragment fragment;

	public FragmentViewModelStoreAction(BrowseFragment arg0) {
		super(0);
		this.fragment = arg0;
	}

	@Override
	public final Object invoke() {
		return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
	}
}
