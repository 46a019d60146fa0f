/*
 * A one-argument callback that receives a favorite, deletes it through the fragment's user
 * preferences and then republishes the search view model's favorites section.
 */
package app.placesearch;

import app.model.FavoriteItem;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FavoriteItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final PlaceSearchFragment fragment2;

    public FavoriteItemClickHandler(PlaceSearchFragment fragment) {
        super(1);
        fragment2 = fragment;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // The Function1 bridge casts to FavoriteItem, so a different argument type throws
        // ClassCastException.
        invoke((FavoriteItem) obj);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Removes the favorite from the user's favorites first. The favorites section is then rebuilt, so it
     * reflects the change.
     */
    public final void invoke(FavoriteItem favoriteItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
        fragment2.getUserPreferences().removeFavorite(favoriteItem);
        PlaceSearchViewModel viewModel = fragment2.getSearchViewModel();
        // setValue must be called on the main thread, as LiveData requires.
        viewModel.getFavoritesSection().setValue(viewModel.assembleFavoritesSection());
    }
}
