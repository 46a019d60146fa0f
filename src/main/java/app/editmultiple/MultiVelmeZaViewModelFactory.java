/*
 * Serves as a ViewModelProvider.Factory for five different view models. Each constructor records a
 * type code and the one input that view model needs, and create switches on that code. Codes 0 and
 * 1 read their inputs from a holder and then clear it, so a second create from the same holder
 * throws; code 4 reads the holder's state and then calls clearState. The requested class is never
 * checked, so the caller must request the class that matches the constructor used, or the cast
 * fails where the result is used.
 */
package app.editmultiple;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.BookmarksViewModel;
import app.favorites.FavoriteActionsViewModel;
import app.favorites.FavoriteDetailsViewModel;
import app.locationprofile.LocationProfilesViewModel;
import app.map.MapViewModel;
import app.model.FavoriteItem;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.MainViewModel;

import details.state.BaseDetailsViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import markup.SharePortalItemViewModel;

public final class MultiVelmeZaViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    /**
     * The single input for the chosen type: a segue holder, a favorites view model, a string, a
     * spatial reference or a details view model.
     */
    public final Object observer;
    /**
     * Fixed at 0 to 4 by the constructor; create sends 0 to 3 to their own cases and everything
     * else to the default case.
     */
    public final int type;

    public MultiVelmeZaViewModelFactory(Application application2, MultiVelmeZaSegue multiVelmeZaSegue) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(multiVelmeZaSegue, "multiVelmeZaSegue");
        this.application = application2;
        this.observer = multiVelmeZaSegue;
    }

    public MultiVelmeZaViewModelFactory(Application application2, FavoriteActionsViewModel favoriteActionsViewModel) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(favoriteActionsViewModel, "favoritesSegue");
        this.application = application2;
        this.observer = favoriteActionsViewModel;
    }

    /**
     * Types 2 and 3 store their argument without a null check and pass it straight to the view
     * model.
     */
    public MultiVelmeZaViewModelFactory(Application application2, String str) {
        this.type = 2;
        this.application = application2;
        this.observer = str;
    }

    public MultiVelmeZaViewModelFactory(Application application2, SpatialReference spatialReference) {
        this.type = 3;
        this.application = application2;
        this.observer = spatialReference;
    }

    public MultiVelmeZaViewModelFactory(Application application2, BaseDetailsViewModel baseDetailsViewModel) {
        this.type = 4;
        Intrinsics.checkNotNullParameter(baseDetailsViewModel, "mapToolSegue");
        this.application = application2;
        this.observer = baseDetailsViewModel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Application application2 = this.application;
        Object obj = this.observer;
        switch (this.type) {
            case 0:
                MultiVelmeZaSegue multiVelmeZaSegue = (MultiVelmeZaSegue) obj;
                MainViewModel mainViewModel = multiVelmeZaSegue.formModel;
                // Both the form model and the features must be present; if either is null,
                // IllegalArgumentException is thrown before any view model is built.
                if (mainViewModel != null) {
                    List<ArcGISFeature> list = multiVelmeZaSegue.features;
                    if (list != null) {
                        MultiVelmeZaViewModel multiVelmeZaViewModel = new MultiVelmeZaViewModel(application2, mainViewModel, list);
                        // Cleared only after construction succeeds, so this holder cannot feed a
                        // second view model.
                        multiVelmeZaSegue.features = null;
                        multiVelmeZaSegue.formModel = null;
                        return (T) multiVelmeZaViewModel;
                    } else {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            case 1:
                FavoriteActionsViewModel favoriteActionsViewModel = (FavoriteActionsViewModel) obj;
                FavoriteItem selectedFavorite = favoriteActionsViewModel.selectedFavorite;
                // selectedFavorite and mainViewModel must both be set; if either is missing,
                // IllegalStateException is thrown and the holder is left unchanged.
                if (selectedFavorite != null) {
                    MainViewModel mainViewModel2 = favoriteActionsViewModel.mainViewModel;
                    if (mainViewModel2 != null) {
                        boolean isSelected = favoriteActionsViewModel.isSelected;
                        FavoriteDetailsViewModel favoriteDetailsViewModel = new FavoriteDetailsViewModel(application2, selectedFavorite, mainViewModel2, isSelected);
                        // All three fields are reset after construction, so a later create from
                        // this holder finds no favorite and throws.
                        favoriteActionsViewModel.selectedFavorite = null;
                        favoriteActionsViewModel.mainViewModel = null;
                        favoriteActionsViewModel.isSelected = false;
                        return (T) favoriteDetailsViewModel;
                    } else {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                } else {
                    throw new IllegalStateException("Required value was null.".toString());
                }
            case 2:
                return (T) new SharePortalItemViewModel(application2, (String) obj);
            case 3:
                return (T) new LocationProfilesViewModel(application2, (SpatialReference) obj);
            // Reached for type 4, the only other value any constructor sets.
            default:
                BaseDetailsViewModel baseDetailsViewModel = (BaseDetailsViewModel) obj;
                MapViewModel mapViewModel = baseDetailsViewModel.getState();
                BookmarksViewModel bookmarksViewModel = new BookmarksViewModel(application2, mapViewModel);
                // The state is read before clearState runs, so the new BookmarksViewModel keeps
                // the reference that was read first.
                baseDetailsViewModel.clearState();
                return (T) bookmarksViewModel;
        }
    }
}
