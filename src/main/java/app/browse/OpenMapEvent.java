/*
 * Immutable value pairing the item to open with whether the map should be reloaded; equality and
 * hashing use both fields.
 */
package app.browse;

import app.items.OfflineItem;

public final class OpenMapEvent {

    public final OfflineItem dataItem;
    public final boolean reloadMap;

    public OpenMapEvent(OfflineItem offlineItem, boolean reloadMap) {
        // Throws at construction when the item is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineItem, "dataItem");
        this.dataItem = offlineItem;
        this.reloadMap = reloadMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenMapEvent)) {
            return false;
        }
        OpenMapEvent openMapEventArgs = (OpenMapEvent) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dataItem, openMapEventArgs.dataItem)) {
            return false;
        }
        return this.reloadMap == openMapEventArgs.reloadMap;
    }

    @Override
    public final int hashCode() {
        // Combines the item hash with 1 or 0 for the flag, e.g. an item hash of 5 with reload true
        // gives 5*31+1 = 156.
        return ((this.dataItem.hashCode() * 31) + (this.reloadMap ? 1 : 0));
    }

    @Override
    public final String toString() {
        return "OpenMapEventArgs(dataItem=" + this.dataItem + ", reloadMap=" + this.reloadMap + ")";
    }
}
