/*
 * Holds a popup to navigate to, together with an optional previous popup history, and compares and
 * hashes by value across both fields.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.popup.Popup;
import kotlin.jvm.internal.Intrinsics;
import popupui.PopupHistory;

public final class NavigateToPopupArgs {
    public final PopupHistory previousPopup;

    public NavigateToPopupArgs(Popup popup, PopupHistory previousPopup) {
        this.popup = popup;
        this.previousPopup = previousPopup;
    }

    public final Popup popup;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToPopupArgs)) {
            return false;
        }
        NavigateToPopupArgs form = (NavigateToPopupArgs) other;
        // Intrinsics.areEqual tolerates nulls on either side, so two instances with null previous
        // histories compare equal when their popups match.
        if (!Intrinsics.areEqual(this.popup, form.popup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousPopup, form.previousPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The popup must be non-null here. With no previous history the hash is popup.hashCode() *
        // 31 plus 0, e.g. 7 * 31 = 217.
        int result = this.popup.hashCode() * 31;
        PopupHistory popupHistory = this.previousPopup;
        return result + (popupHistory == null ? 0 : popupHistory.hashCode());
    }

    @Override
    public final String toString() {
        return "NavigateToPopupArgs(popup=" + this.popup + ", previousPopup=" + this.previousPopup + ")";
    }
}
