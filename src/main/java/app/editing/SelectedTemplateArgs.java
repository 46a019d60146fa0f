/*
 * Value object posted to navigation when a template is picked, pairing the template with an
 * optional popup history. Equality and hashing use both fields, and only the popup history may be
 * null.
 */
package app.editing;

import popupui.PopupHistory;

public final class SelectedTemplateArgs {

    public final PopupHistory previousPopup;

    public final FeatureSource template;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedTemplateArgs)) {
            return false;
        }
        SelectedTemplateArgs selectedTemplateArgs = (SelectedTemplateArgs) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.template, selectedTemplateArgs.template)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.previousPopup, selectedTemplateArgs.previousPopup)) {
            return false;
        }
        return true;
    }

    public SelectedTemplateArgs(FeatureSource featureSource, PopupHistory previousPopup) {
        // The template is required, and a null one fails here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureSource, "template");
        this.template = featureSource;
        this.previousPopup = previousPopup;
    }

    @Override
    public final int hashCode() {
        FeatureSource featureSource = this.template;
        int result = 0;
        int result2 = featureSource.hashCode();
        int result3 = result2 * 31;
        PopupHistory popup = this.previousPopup;
        if (popup != null) {
            result = popup.hashCode();
        }
        // Example: a template hash of 5 and a null popup give 5 * 31 + 0 = 155.
        return result3 + result;
    }

    @Override
    public final String toString() {
        return "SelectedTemplateArgs(template=" + this.template + ", previousPopup=" + this.previousPopup + ")";
    }
}
