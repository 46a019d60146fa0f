/*
 * Function object bound to a fragment that removes a favorite through the signed-in user's
 * favorites manager and then asks the main view model to refresh favorites. With no current user
 * it throws IllegalArgumentException before anything changes.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.account.User;

import app.ui.util.FragmentExtensions;

import kotlin.Unit;

import app.session2.SessionManager;

import app.model.FavoriteItem;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveFavoriteFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public RemoveFavoriteFunction(Object receiver) {
        super(1, receiver, ByteArrayCopier.class, "removeFavorite",
                "removeFavorite(Landroidx/fragment/app/Fragment;Lcom/esri/account/favorites/FavoriteItem;)V", 1);
    }

    @Override
    public final Object invoke(Object o) {
        FavoriteItem favoriteItem = (FavoriteItem) o;
        Intrinsics.checkNotNullParameter(favoriteItem, "p0");
        // The receiver given at construction must be a Fragment, or this cast fails.
        Fragment fragment = (Fragment) this.receiver;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        user.getFavoritesManager().removeFavorite(favoriteItem);
        // Refresh is requested only after the manager has removed the item.
        FragmentExtensions.mainViewModel(fragment).refreshFavorites(true);
        return Unit.INSTANCE;
    }
}
