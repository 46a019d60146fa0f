/*
 * On each call, supplies the hosting activity's ViewModelStore for the captured fragment, so view
 * models scoped to that activity can be looked up.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentAccessorCopyAction extends Lambda implements Function0 {
	public final Fragment fragment;

	public FragmentAccessorCopyAction(BrowseFragment arg0) {
		super(0);
		this.fragment = arg0;
	}

	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getViewModelStore();
	}
}
