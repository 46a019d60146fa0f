/*
 * The base list entry, holding a non-null title and a possibly null icon. Its onClick does nothing
 * unless a subclass overrides it, as RecentSearchItem and SuggestItem do.
 */
package app.placesearch;

import android.graphics.drawable.Drawable;

public class SearchItem {
    public final Drawable icon;
    public final String title;
    public SearchItem(String title, Drawable icon) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.icon = icon;
    }
    public void onClick() {}
}
