/*
 * Records the chain of popups the user has moved through as an immutable linked list. Each node
 * holds one popup and a link to the node before it, and the first node's link is null.
 */
package popupui;

import com.esri.arcgisruntime.mapping.popup.Popup;

public final class PopupHistory {
    public final Popup popup;
    public final PopupHistory previousPopup;

    public PopupHistory(Popup popup, PopupHistory previousPopup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "popup");
        this.popup = popup;
        this.previousPopup = previousPopup;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupHistory)) {
            return false;
        }
        PopupHistory other = (PopupHistory) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.popup, other.popup)) {
            return false;
        }
        // The comparison recurses down the previous links, so its cost grows with the length of
        // the chain.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.previousPopup, other.previousPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds in the whole chain recursively as the popup's hash times 31 plus the
        // previous node's hash, with 0 used when there is no previous node. For example, a
        // single-node history hashes to popup.hashCode() * 31.
        int hash = this.popup.hashCode() * 31;
        int previousHash = 0;
        if (this.previousPopup != null) {
            previousHash = this.previousPopup.hashCode();
        }
        return hash + previousHash;
    }

    @Override
    public String toString() {
        return "PopupHistory(popup=" + this.popup + ", previousPopup=" + this.previousPopup + ")";
    }
}
