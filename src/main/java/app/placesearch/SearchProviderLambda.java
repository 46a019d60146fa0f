/*
 * Acts as the factory producer that PopupSelectionHandler passes to createViewModelLazy, and
 * returns the host activity's default ViewModelProvider factory each time it is invoked.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SearchProviderLambda extends Lambda implements Function0 {
	public SearchProviderLambda(PlaceSearchFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment.requireActivity().getDefaultViewModelProviderFactory();
	}

	public final Fragment fragment;
}
