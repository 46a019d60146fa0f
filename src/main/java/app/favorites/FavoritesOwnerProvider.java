/*
 * Zero-argument function returning the host activity's default view model creation extras on each
 * call; requireActivity throws if the fragment is detached.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;

public final class FavoritesOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $fragment;

    public FavoritesOwnerProvider(FavoritesFragment favoritesFragment) {
        super(0);
        this.$fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
