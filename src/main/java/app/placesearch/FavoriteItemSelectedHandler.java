/*
 * Handles a favorite being chosen in place search. It resolves a FavoriteActionsViewModel through
 * createViewModelLazy, using FragmentStoreLambda for the store, SearchViewModelOwner for the
 * creation extras and SearchFactoryProvider for the factory. It then stores the chosen favorite,
 * links the map view model and marks the item as selected. After that it launches
 * PlaceSearchFragmentSetupSearch in the fragment's lifecycle scope. All fields are set before the
 * launch, so the coroutine starts with the view model already filled in.
 */
package app.placesearch;

import app.model.FavoriteItem;
import app.favorites.FavoriteActionsViewModel;
import app.map.MapUtils;

import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FavoriteItemSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final PlaceSearchFragment fragment;

    public FavoriteItemSelectedHandler(PlaceSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(Object o) {
        // Casts to FavoriteItem, so an argument of another type throws ClassCastException.
        favoriteItem((FavoriteItem) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void favoriteItem(FavoriteItem favoriteItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
        kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoriteActionsViewModel.class);
        FragmentStoreLambda lambda = new FragmentStoreLambda(fragment);
        SearchViewModelOwner lambda2 = new SearchViewModelOwner(fragment);
        // The lazy is created and resolved at once, so the view model is looked up again on every
        // selection. The factory and extras suppliers call requireActivity and therefore need an
        // attached fragment.
        FavoriteActionsViewModel viewModel = (FavoriteActionsViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, kClass, lambda, lambda2, new SearchFactoryProvider(fragment)).getValue();
        viewModel.selectedFavorite = favoriteItem;
        FavoriteActionsViewModel favoriteViewModel = viewModel;
        PlaceSearchFragment placeSearchFragment = fragment;
        PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
        PlaceSearchViewModel searchViewModel = placeSearchFragment.getSearchViewModel();
        // The map view model from the search view model is cast to MainViewModel, so a different
        // runtime type throws ClassCastException here.
        favoriteViewModel.mainViewModel = (MainViewModel) searchViewModel.getMapViewModel();
        viewModel.isSelected = true;
        // The coroutine gets a null continuation and is cancelled together with the fragment's
        // lifecycle scope.
        kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaceSearchFragmentSetupSearch(this.fragment, null));
    }
}
