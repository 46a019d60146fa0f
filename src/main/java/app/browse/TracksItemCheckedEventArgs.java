/*
 * Value object pairing a tracks browse item with a checked flag, compared, hashed and printed by
 * both fields.
 */
package app.browse;

import app.browse2.TracksBrowseItem;
import kotlin.jvm.internal.Intrinsics;

public final class TracksItemCheckedEventArgs {
    public final TracksBrowseItem item;
    public final boolean isChecked;

    public TracksItemCheckedEventArgs(TracksBrowseItem item, boolean isChecked) {
        // A null item is rejected here, and hashCode relies on that.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TracksItemCheckedEventArgs)) {
            return false;
        }
        TracksItemCheckedEventArgs other = (TracksItemCheckedEventArgs) o;
        TracksBrowseItem otherItem = other.item;
        if (!Intrinsics.areEqual(this.item, otherItem)) {
            return false;
        }
        if (this.isChecked != other.isChecked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the item's hash times 31, plus 1 if checked or 0 if not: an item hash of 7
        // gives 218 when checked and 217 when not.
        int hash = this.item.hashCode() * 31;
        int checkedHash = this.isChecked ? 1 : 0;
        if (checkedHash != 0) {
            checkedHash = 1;
        }

        hash = hash + checkedHash;
        return hash;
    }

    @Override
    public final String toString() {
        return "TracksItemCheckedEventArgs(item=" + this.item
                + ", isChecked=" + this.isChecked + ")";
    }
}
