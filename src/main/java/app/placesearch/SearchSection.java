/*
 * Pairs a header with its list items and gives the pair value equality. The list is stored as it
 * is passed in rather than copied, so later changes the caller makes to that list show up here.
 * equals accepts null parts, but hashCode requires both header and items to be non-null.
 */
package app.placesearch;

import java.util.List;

import app.dialog.host.TitledItem;

public final class SearchSection {
    public final TitledItem header;
    public final List<Object> items;

    public SearchSection(TitledItem header, List<? extends Object> items) {
        this.header = header;
        // An unchecked cast that widens the element type. No copy is made.
        this.items = (List<Object>) items;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchSection)) {
            return false;
        }
        SearchSection searchSection = (SearchSection) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.header, searchSection.header)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, searchSection.items)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.header.hashCode();
        // Combines the header and items hashes as header*31 + items, matching the fields that
        // equals compares.
        return (result * 31) + this.items.hashCode();
    }

    public String toString() {
        // Produces text such as "Section(header=..., items=[...])".
        return "Section" + "(header=" + this.header + ", items=" + this.items + ")";
    }
}
