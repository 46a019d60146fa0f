/*
 * Acts as the store producer that PopupSelectionHandler passes to createViewModelLazy. It returns
 * whatever FragmentUtilsKt.requireViewModelStore yields for this fragment and the fixed text
 * argument.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchStoreLambda extends Lambda implements Function0 {
	public SearchStoreLambda(PlaceSearchFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
	}

	public final Fragment fragment;
}
