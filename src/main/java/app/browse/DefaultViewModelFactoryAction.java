/*
 * Returns the default ViewModelProvider factory of the activity hosting the wrapped
 * BrowseFragment; requireActivity throws if the fragment is not attached.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryAction extends Lambda implements Function0 {
	public final Fragment fragment;

	public DefaultViewModelFactoryAction(BrowseFragment arg0) {
		super(0);
		this.fragment = arg0;
	}

	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}
}
