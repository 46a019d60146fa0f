package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.account.User;

import app.ui.util.FragmentExtensions;

import od.q_2;

import app.session2.SessionManager;

import app.model.FavoriteItem;

import zd.j_2;

/**
 * Bound function that deletes a favorite from the signed-in user, then refreshes the main view
 * model's favorites.
 */
public final class RemoveFavoriteFunction extends zd.i_2 implements yd.l_2 {
    public RemoveFavoriteFunction(Object receiver) {
        super(1, receiver, ByteArrayCopier.class, "removeFavorite",
                "removeFavorite(Landroidx/fragment/app/Fragment;Lcom/esri/account/favorites/FavoriteItem;)V", 1);
    }

    @Override
    public final Object j(Object o) {
        FavoriteItem favoriteItem = (FavoriteItem) o;
        j_2.e(favoriteItem, "p0");
        Fragment fragment = (Fragment) this.b;
        j_2.e(fragment, "<this>");
        User user = SessionManager.currentUser();
        // Removing a favorite with nobody signed in is treated as a programming error and throws.
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        user.favorites.remove(favoriteItem);
        // Refresh after removal so the displayed list no longer holds the item.
        FragmentExtensions.mainViewModel(fragment).refreshFavorites(true);
        return q_2.a;
    }
}
