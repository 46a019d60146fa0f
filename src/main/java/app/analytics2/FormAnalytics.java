/*
 * Static helpers that log form statistics under the "Forms" category. A FormEvent constant
 * supplies the action name, and the value goes out either as a number or as a "true"/"false"
 * attribute.
 */
package app.analytics2;

import analytics.Analytics;
import analytics.AnalyticsAction;

public final class FormAnalytics implements AnalyticsAction {

    /**
     * Maps each form metric to the action string that is sent with it.
     */
    public enum FormEvent {
        IsFormAvailable("form_available"),
        FormTitleLength("form_title_length"),
        HasTitleSubstitution("title_substitution"),
        NumberGroups("number_of_groups"),
        NumberGroupsConditionallyVisible("groups_conditional_visible"),
        NumberGroupsDescription("groups_with_description"),
        GroupDescriptionLength("group_description_length"),
        NumberFieldsReadOnly("fields_read_only"),
        NumberFieldsEditable("fields_editable"),
        DoesContainReadOnlyFields("contains_read_only_fields"),
        NumberFieldsConditionallyVisible("fields_conditional_visible"),
        NumberFieldsRequired("fields_required"),
        NumberFieldsInForm("fields_in_form"),
        NumberFieldsInGroup("fields_in_group");

        private final String action;

        FormEvent(String action) {
            this.action = action;
        }

        public final String getAction() {
            return this.action;
        }
    }

    public static void trackNumeric(FormEvent event, Integer num) {
        // The attribute is null and the count goes as a float, so 3 is logged as 3.0. A null num
        // throws NullPointerException when it is unboxed.
        Analytics.logEvent("Forms", event.getAction(), null, num.floatValue());
    }

    public static void trackBoolean(FormEvent event, boolean z) {
        // The flag is sent as a text attribute, and no numeric value is passed.
        String str = z ? "true" : "false";

        Analytics.logEvent("Forms", event.getAction(), str);
    }
}
