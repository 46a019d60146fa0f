/*
 * Zero-argument function yielding the host activity's default view model creation extras, fetched
 * anew each call; requireActivity throws when the fragment has no activity.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;

public final class FavoritesOwnerLazyProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $fragment;

    public FavoritesOwnerLazyProvider(FavoritesFragment favoritesFragment) {
        super(0);
        this.$fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
