/*
 * Holds one request to bring a list row into view, with flags for scrolling and for taking focus.
 * Equality and hash use all three fields, so equal requests compare equal.
 */
package app.editing;

import app.dialog.host.BaseItemViewModel;
import velmeza.TextBoxListItemViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class EnsureItemIsVisibleInfo {
    public final BaseItemViewModel recyclerViewItem;
    public final boolean doScroll;
    public final boolean requestFocus;

    /**
     * Only text box rows can be passed in, but the row is stored under its base type.
     */
    public EnsureItemIsVisibleInfo(TextBoxListItemViewModel recyclerViewItem, boolean doScroll, boolean requestFocus) {
        this.recyclerViewItem = recyclerViewItem;
        this.doScroll = doScroll;
        this.requestFocus = requestFocus;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) {
            return true;
        } else if (!(p instanceof EnsureItemIsVisibleInfo)) {
            return false;
        } else {
            EnsureItemIsVisibleInfo that = (EnsureItemIsVisibleInfo) p;
            if (!Intrinsics.areEqual(this.recyclerViewItem, that.recyclerViewItem)) {
                return false;
            } else if (this.doScroll != that.doScroll) {
                return false;
            } else {
                return this.requestFocus == that.requestFocus;
            }
        }
    }

    @Override
    public final String toString() {
        return "EnsureItemIsVisibleInfo(recyclerViewItem=" + this.recyclerViewItem + ", doScroll=" + this.doScroll + ", requestFocus=" + this.requestFocus + ")";
    }

    @Override
    public final int hashCode() {
        // Hash is built with multiplier 31. For example, a row hash h with scroll on and focus off
        // gives (h·31+1)·31+0.
        int result = this.recyclerViewItem.hashCode();
        result = result * 31 + (this.doScroll ? 1 : 0);
        result = result * 31 + (this.requestFocus ? 1 : 0);
        return result;
    }
}
