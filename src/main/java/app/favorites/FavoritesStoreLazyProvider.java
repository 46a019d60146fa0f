package app.favorites;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.favorites.FavoritesFragment;

/**
 * Supplies the activity's ViewModelStore, so the view model is activity-scoped.
 */
public final class FavoritesStoreLazyProvider extends zd.k_2 implements yd.a_2 {
    public final Fragment $fragment;

    public FavoritesStoreLazyProvider(FavoritesFragment favoritesFragment) {
        super(0);
        this.$fragment = favoritesFragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireActivityViewModelStore(this.$fragment, "requireActivity().viewModelStore");
    }
}
