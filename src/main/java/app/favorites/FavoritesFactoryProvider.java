/*
 * Zero-argument function that returns the fragment's host activity default view model provider
 * factory per call; requireActivity throws if the fragment is detached.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;


public final class FavoritesFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $fragment;

    public FavoritesFactoryProvider(FavoritesFragment favoritesFragment) {
        super(0);
        this.$fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
