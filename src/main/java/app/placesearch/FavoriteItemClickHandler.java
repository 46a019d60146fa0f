package app.placesearch;

import app.model.FavoriteItem;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FavoriteItemClickHandler extends zd.k_2 implements yd.l_2 {
    public final PlaceSearchFragment fragment2;

    public FavoriteItemClickHandler(PlaceSearchFragment fragment) {
        super(1);
        fragment2 = fragment;
    }

    @Override
    public final Object j(Object obj) {
        invoke((FavoriteItem) obj);
        return od.q_2.a;
    }

    /**
     * Saves the favorite to user preferences first. The favorites section is then rebuilt, so it
     * reflects the saved change.
     */
    public final void invoke(FavoriteItem favoriteItem) {
        zd.j_2.e(favoriteItem, "favoriteItem");
        fragment2.userPreferences.update(favoriteItem);
        PlaceSearchViewModel viewModel = fragment2.getSearchViewModel();
        viewModel.favoritesLiveData.k(viewModel.buildFavoritesSection());
    }
}
