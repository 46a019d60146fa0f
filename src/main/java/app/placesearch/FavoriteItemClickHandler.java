package app.placesearch;

import app.model.FavoriteItem;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FavoriteItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PlaceSearchFragment fragment2;

    public FavoriteItemClickHandler(PlaceSearchFragment fragment) {
        super(1);
        fragment2 = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((FavoriteItem) obj);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Saves the favorite to user preferences first. The favorites section is then rebuilt, so it
     * reflects the saved change.
     */
    public final void invoke(FavoriteItem favoriteItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
        fragment2.userPreferences.update(favoriteItem);
        PlaceSearchViewModel viewModel = fragment2.getSearchViewModel();
        viewModel.favoritesLiveData.k(viewModel.buildFavoritesSection());
    }
}
