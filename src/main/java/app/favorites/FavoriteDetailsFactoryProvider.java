/*
 * Zero-argument function returning the default view model provider factory of the fragment's host
 * activity, looked up on each call; requireActivity throws if the fragment is not attached.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;


public final class FavoriteDetailsFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $fragment;

    public FavoriteDetailsFactoryProvider(FavoriteDetailsFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
