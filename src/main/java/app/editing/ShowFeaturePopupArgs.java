/*
 * Editor event that carries a feature to show in a popup together with an optional popup history.
 * Two events are equal when both fields are equal.
 */
package app.editing;

import com.esri.arcgisruntime.data.Feature;
import popupui.PopupHistory;

public final class ShowFeaturePopupArgs implements EditorEvent {

    public final Feature feature;

    public final PopupHistory previousPopup;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFeaturePopupArgs)) {
            return false;
        }
        ShowFeaturePopupArgs showFeaturePopupArgs = (ShowFeaturePopupArgs) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.feature, showFeaturePopupArgs.feature)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.previousPopup, showFeaturePopupArgs.previousPopup)) {
            return false;
        }
        return true;
    }

    public ShowFeaturePopupArgs(Feature feature, PopupHistory previousPopup) {
        // Only the feature is required; previousPopup may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feature, "feature");
        this.feature = feature;
        this.previousPopup = previousPopup;
    }

    @Override
    public final int hashCode() {
        int result = this.feature.hashCode() * 31;
        PopupHistory popup = this.previousPopup;
        // A null popup history adds 0, so the hash is just the feature's hash times 31. For
        // example, a hash of 2 gives 62.
        return result + (popup != null ? popup.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShowFeaturePopupArgs(feature=" + this.feature + ", previousPopup=" + this.previousPopup + ")";
    }
}
