/*
 * Pairs a loadable cache with a title and gives the pair value semantics: two items are equal when
 * both fields are equal, with matching hash codes and a readable string form.
 */
package app.offline;

import com.esri.arcgisruntime.loadable.Loadable;

public final class LoadableItem {

    public final Loadable cache;
    public final String title;

    public LoadableItem(Loadable cache, String title) {
        this.cache = cache;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof LoadableItem)) return false;
        else {
            LoadableItem item = (LoadableItem) other;
            // areEqual compares with equals and treats two nulls as equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cache, item.cache)) return false;
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, item.title)) return false;
            else return true;
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields, so cache and title must be non-null here;
        // for example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        int hash = this.cache.hashCode() * 31;
        return hash + this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(cache=" + cache + ", title=" + title + ")";
    }
}
