/*
 * Holds a list of selectable items together with a field label and an anchor view. Equality,
 * hashing and the string form are all built from these three fields.
 */
package app.editing;

import android.view.View;

import app.dialog.host.SelectableItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentItemsInfo {

    public final List<SelectableItem> items;
    public final String fieldLabel;

    public final View anchor;

    public RecentItemsInfo(
        ArrayList items,
        String fieldLabel,
        View anchor
    ) {
        // Only anchor is null-checked. items and fieldLabel are stored as given.
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        this.items = items;
        this.fieldLabel = fieldLabel;
        this.anchor = anchor;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RecentItemsInfo)) {
            return false;
        }
        RecentItemsInfo other = (RecentItemsInfo) object;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the lists
        // compare element by element.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        } else if (!Intrinsics.areEqual(fieldLabel, other.fieldLabel)) {
            return false;
        } else if (!Intrinsics.areEqual(anchor, other.anchor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives (items*31 + label)*31 + anchor; for example, hashes 1, 2 and 3 give (31 + 2) * 31
        // + 3 = 1026.
        return anchor.hashCode() + (this.items.hashCode() * 31 + fieldLabel.hashCode()) * 31;
    }

    @Override
    public String toString() {
        return "RecentItemsInfo(items=" + items + ", fieldLabel=" + fieldLabel + ", anchor=" + anchor + ")";
    }
}
