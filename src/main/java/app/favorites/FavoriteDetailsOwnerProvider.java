/*
 * Zero-argument function returning the default view model creation extras of the fragment's host
 * activity, read on each call; requireActivity throws while the fragment is unattached.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;

public final class FavoriteDetailsOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $fragment;

    public FavoriteDetailsOwnerProvider(FavoriteDetailsFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
