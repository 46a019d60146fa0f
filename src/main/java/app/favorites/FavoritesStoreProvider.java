/*
 * Zero-argument function whose every call delegates to FragmentUtilsKt.requireViewModelStore with
 * the fragment and a text label naming the activity's view model store.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.favorites.FavoritesFragment;

public final class FavoritesStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $fragment;

    public FavoritesStoreProvider(FavoritesFragment favoritesFragment) {
        super(0);
        this.$fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.$fragment, "requireActivity().viewModelStore");
    }
}
