/*
 * Gives code that expects a no-argument extras producer access to the creation extras of the place
 * search fragment's host activity. requireActivity throws IllegalStateException when the fragment
 * is detached.
 */
package app.placesearch;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Evaluates fragment.requireActivity().getDefaultViewModelCreationExtras() anew on every invocation; nothing is cached here.
 */
public final class FragmentModelLambda extends Lambda implements Function0 {
	public FragmentModelLambda(PlaceSearchFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment.requireActivity().getDefaultViewModelCreationExtras();
	}

	public final Fragment fragment;
}
