package app.editing;

import app.dialog.host.TitledItem;

import java.util.List;

/**
 * A titled group of rows. Equality and hash use both header and items, so sections with equal
 * headers and item lists compare equal.
 */
public final class Section {

    public final TitledItem header;
    public final List<Object> items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Section)) {
            return false;
        }
        Section section = (Section) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.header, section.header)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, section.items)) {
            return false;
        }
        return true;
    }

    public Section(TitledItem titledItem, List<? extends Object> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titledItem, "header");
        this.header = titledItem;
        // The list is kept as given, with no copy, so later changes to it show in this section.
        this.items = (List<Object>) list;
    }

    @Override
    public final int hashCode() {
        int result = this.header.hashCode();
        // The header hash times 31 plus the items hash, using the same two fields as equals.
        return (result * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Section(header=" + this.header + ", items=" + this.items + ")";
    }
}
