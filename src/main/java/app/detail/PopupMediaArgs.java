/*
 * Value holder for a list of media popup items and the index to start showing from, with
 * value-based equality, hash and text form.
 */
package app.detail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupMediaArgs {

    public final List<MediaPopupItem> popupMediaElementItems;

    public final int startIndex;

    public PopupMediaArgs(List popupMediaElementItems, int startIndex) {
        this.startIndex = startIndex;
        this.popupMediaElementItems = popupMediaElementItems;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PopupMediaArgs)) {
            return false;
        } else {
            PopupMediaArgs other = (PopupMediaArgs) o;
            // The index is compared first as the cheap test; the lists are then compared with
            // null-tolerant equality, which uses the list's own element-wise equals.
            if (this.startIndex != other.startIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.popupMediaElementItems, other.popupMediaElementItems)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.startIndex);
        // Combines as list hash plus 31 times the index hash; for example, index 2 and a list hash
        // of 10 give 10 + 62 = 72.
        return this.popupMediaElementItems.hashCode() + hash * 31;
    }

    @Override
    public final String toString() {
        return "PopupMediaArgs(startIndex=" + this.startIndex + ", popupMediaElementItems=" + this.popupMediaElementItems + ')';
    }
}
