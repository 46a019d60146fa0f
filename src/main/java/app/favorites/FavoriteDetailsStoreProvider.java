/*
 * Zero-argument function that, on every call, gets a view model store by passing the fragment and
 * a label naming the activity's store to FragmentUtilsKt.requireViewModelStore.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;

public final class FavoriteDetailsStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $fragment;

    public FavoriteDetailsStoreProvider(FavoriteDetailsFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.$fragment, "requireActivity().viewModelStore");
    }
}
