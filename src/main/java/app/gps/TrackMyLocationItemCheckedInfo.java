/*
 * Value pair of a track-my-location view model and a checked flag, with equality, hashing and text
 * built from both fields.
 */
package app.gps;

import kotlin.jvm.internal.Intrinsics;

public final class TrackMyLocationItemCheckedInfo {

    /**
     * Must be non-null, because hashCode calls its hashCode directly.
     */
    public final TrackMyLocationViewModel item;

    public final boolean checked;

    public TrackMyLocationItemCheckedInfo(TrackMyLocationViewModel trackMyLocationItem, boolean checked) {
        this.item = trackMyLocationItem;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackMyLocationItemCheckedInfo)) {
            return false;
        }
        TrackMyLocationItemCheckedInfo trackmylocationitemcheckedinfo = (TrackMyLocationItemCheckedInfo) obj;
        if (!Intrinsics.areEqual(this.item, trackmylocationitemcheckedinfo.item)) {
            return false;
        }
        if (this.checked != trackmylocationitemcheckedinfo.checked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The item's hash times 31, plus 1 when checked. For example, an item hash of 10 gives 311
        // when checked and 310 when not.
        return this.item.hashCode() * 31 + (this.checked ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("TrackMyLocationItemCheckedInfo(item=").append(this.item).append(", checked=");
        sb2.append(this.checked);
        sb2.append(")");
        return sb2.toString();
    }
}
