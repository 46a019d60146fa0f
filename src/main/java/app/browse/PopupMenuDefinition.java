/*
 * Describes a popup menu as the view it anchors to plus an ordered list of titled actions,
 * compared and hashed by value over both fields.
 */
package app.browse;

import android.view.View;

import java.util.List;

public final class PopupMenuDefinition {

    /**
     * Each entry pairs a title with a no-argument function.
     */
    public final List<Item2> items;
    public final View anchor;

    public PopupMenuDefinition(View view, List list) {
        // Throws when the anchor is null; the list is stored as given, without a copy.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "anchor");
        this.items = list;
        this.anchor = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupMenuDefinition)) {
            return false;
        }
        PopupMenuDefinition popupMenuDefinition = (PopupMenuDefinition) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, popupMenuDefinition.items)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.anchor, popupMenuDefinition.anchor);
    }

    @Override
    public final int hashCode() {
        // The hash is order-sensitive: swapping two items changes it, because a list hash depends
        // on position.
        return (this.items.hashCode() * 31) + this.anchor.hashCode();
    }

    @Override
    public final String toString() {
        return "PopupMenuDefinition(items=" + this.items + ", anchor=" + this.anchor + ")";
    }

    public static final class Item2 {

        public final String title;
        public final kotlin.jvm.functions.Function0<?> action;

        public Item2(String title, kotlin.jvm.functions.Function0<?> action) {
            this.title = title;
            this.action = action;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item2)) {
                return false;
            }
            Item2 item = (Item2) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, item.title)) {
                return false;
            }
            // Actions compare with their own equals. Two items with the same title but different
            // action objects are equal only if the action type's equals says so.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.action, item.action);
        }

        @Override
        public final int hashCode() {
            // Combines the two hashes as title hash times 31 plus action hash.
            return (this.title.hashCode() * 31) + this.action.hashCode();
        }

        @Override
        public final String toString() {
            return "Item(title=" + this.title + ", action=" + this.action + ")";
        }
    }
}
