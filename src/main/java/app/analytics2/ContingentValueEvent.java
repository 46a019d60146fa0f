/*
 * Catalogue of contingent-value analytics actions, each pairing an action name with an optional
 * attribute under the fixed "Contingent Values" category. Calling track on a constant logs those
 * three strings.
 */
package app.analytics2;

import analytics.Analytics;
import analytics.AnalyticsAction;

public enum ContingentValueEvent implements AnalyticsAction {
    LoadSuccess("contingent_value_load", "success"),
    SelectRecent("field_group_selected_value", "recent"),
    SelectRecommended("field_group_selected_value", "recommended"),
    SelectOther("field_group_selected_value", "other"),
    SubmitValid("contingent_value_submission", "valid"),
    SubmitError("contingent_value_submission", "error"),
    SubmitWarning("contingent_value_submission", "warning"),
    SubmitMixed("contingent_value_submission", "mixed"),
    /**
     * Built with the one-argument constructor, so its attribute is null; ExpandOther is the same.
     */
    AutoComplete("field_group_autopopulate"),
    ExpandOther("expand_other");

    private final String action;
    private final String attribute;
    private final String category;

    ContingentValueEvent(String action, String attribute) {
        this.action = action;
        this.attribute = attribute;
        this.category = "Contingent Values";
    }

    ContingentValueEvent(String action) {
        this(action, null);
    }

    @Override
    public String getAction() {
        return this.action;
    }

    public final String getAttribute() {
        return this.attribute;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    /**
     * The attribute is what tells apart constants that share an action: SubmitError logs
     * "Contingent Values", "contingent_value_submission", "error", while SubmitValid sends the
     * same first two strings with "valid".
     */
    public final void track() {
        Analytics.logEvent(getCategory(), getAction(), this.attribute);
    }
}
