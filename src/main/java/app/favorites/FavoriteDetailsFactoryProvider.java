package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;

import viewmodel.ViewModelFactoryHelper;

/**
 * Supplies the activity's default view model factory, paired with the activity-scoped store
 * provider.
 */
public final class FavoriteDetailsFactoryProvider extends zd.k_2 implements yd.a_2 {
    public final Fragment $fragment;

    public FavoriteDetailsFactoryProvider(FavoriteDetailsFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object s() {
        return ViewModelFactoryHelper.requireActivityFactory(this.$fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
