/*
 * Plain holder of favorite-action state: main view model, selected favorite and a selection flag,
 * initially null and false.
 */
package app.favorites;

import androidx.lifecycle.ViewModel;

import com.esri.fieldmaps.MainViewModel;

import app.model.FavoriteItem;

public final class FavoriteActionsViewModel extends ViewModel {
    public MainViewModel mainViewModel;
    public FavoriteItem selectedFavorite;
    public boolean isSelected;
}
