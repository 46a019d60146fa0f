/*
 * Returns the view model store of the activity hosting the wrapped BrowseFragment; requireActivity
 * throws when the fragment has no activity.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentAccessorAction extends Lambda implements Function0 {
	public final Fragment fragment;

	public FragmentAccessorAction(BrowseFragment arg0) {
		super(0);
		this.fragment = arg0;
	}

	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getViewModelStore();
	}
}
