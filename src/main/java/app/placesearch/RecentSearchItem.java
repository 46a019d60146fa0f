/*
 * A search list entry for one recent query. Its title is the query text, its icon is the history
 * drawable, and a click passes the recent search to the callbacks. The callbacks parameter is a
 * PlaceSearchViewModel stored as RecentSearchCallbacks. Equality compares only the wrapped
 * RecentSearch, while the hash also mixes in the title derived from it.
 */
package app.placesearch;

import android.content.Context;


import com.esri.agsutilities.RecentSearch;
import com.esri.fieldmaps.beta.R;

public final class RecentSearchItem extends SearchItem {
    public final RecentSearchCallbacks callbacks;
    public final RecentSearch recentSearch;

    public RecentSearchItem(Context context, RecentSearch recentSearch, PlaceSearchViewModel callbacks) {
        // The title is computed by a static helper so that it exists before the super call. A null
        // recentSearch fails inside that helper.
        super(RecentSearchItem.titleOf(recentSearch), androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_history_black_24dp));
        this.recentSearch = recentSearch;
        this.callbacks = callbacks;
    }

    private static String titleOf(RecentSearch recentSearch) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
        return recentSearch.getQuery();
    }

    @Override
    public void onClick() {
        // Only the selection callback is called here.
        this.callbacks.onRecentSelected(this.recentSearch);
    }

    @Override
    public boolean equals(Object obj) {
        RecentSearchItem it = obj instanceof RecentSearchItem ? (RecentSearchItem) obj : null;
        // Any non-RecentSearchItem, including null, gives false.
        return (it != null) && kotlin.jvm.internal.Intrinsics.areEqual(it.recentSearch, this.recentSearch);
    }

    @Override
    public int hashCode() {
        // The title (from the recent search) is part of the hash. A null title adds 0.
        Object entry = this.title;
        int result = (entry != null ? entry.hashCode() : 0) * 31;
        // For example, a title hash of 7 and a search hash of 5 give 7*31+5 = 222.
        return result + this.recentSearch.hashCode();
    }

    public static interface RecentSearchCallbacks {
        void onRecentRemoved(RecentSearch recentSearch);
        void onRecentSelected(RecentSearch recentSearch);
    }

}
