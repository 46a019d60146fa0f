/*
 * Connects the search box to PlaceSearchViewModel. Typing copies the text into the view model's
 * search-text LiveData. Submitting clears focus, leaves navigation mode, starts a
 * SearchContinuation coroutine and resets the fragment's feature flow.
 */
package app.placesearch;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;


import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
	public final PlaceSearchFragment fragment;
	public final RecyclerView recyclerView;

	public SearchQueryListener(PlaceSearchFragment fragment, RecyclerView recyclerView) {
		this.fragment = fragment;
		this.recyclerView = recyclerView;
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Returning false without writing anything keeps an unchanged query from being emitted
		// again and the scroll position from being reset. areEqual treats two nulls as equal.
		if (Intrinsics.areEqual(fragment.getSearchViewModel().getSearchText().getValue(), query)) {
			return false;
		}
		fragment.getSearchViewModel().getSearchText().setValue(query);
		recyclerView.scrollToPosition(0);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		SearchView searchView = fragment.searchView;
		if (searchView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("searchView");
			throw null;
		}
		searchView.clearFocus();
		fragment.navigationMode = false;
		PlaceSearchViewModel viewModel = fragment.getSearchViewModel();

		Context context = viewModel.getApplication().getApplicationContext();
		// The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared.
		// launch returns at once, so the flow reset below does not wait for the coroutine.
		kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchContinuation(viewModel, context, null, null));

		((kotlinx.coroutines.flow.MutableStateFlow) fragment.lazyFeatureFlow.getValue()).setValue(null);
		return true;
	}
}
