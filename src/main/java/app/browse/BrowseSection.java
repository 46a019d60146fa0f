/*
 * Value holder that pairs a section header with the browse items listed under it, with equality
 * based on both.
 */
package app.browse;

import app.dialog.host.TitledItem;

import app.browse2.BrowseItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseSection {
    public final TitledItem header;
    public final List<BrowseItem<?>> items;

    public BrowseSection(TitledItem headerItem, ArrayList arrayList) {
        this.header = headerItem;
        // The list is assigned without copying, so later changes through the caller's reference
        // show up in this section and its hash.
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseSection)) {
            return false;
        }
        BrowseSection browseSection = (BrowseSection) obj;
        // Two sections are equal only when both the headers and the item lists are equal.
        if (!Intrinsics.areEqual(this.header, browseSection.header) || !Intrinsics.areEqual(this.items, browseSection.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal sections hash alike: the header hash times
        // 31 plus the items hash.
        return this.items.hashCode() + (this.header.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrowseSection(header=" + this.header + ", items=" + this.items + ")";
    }
}
