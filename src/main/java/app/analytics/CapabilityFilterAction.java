/*
 * Enum of analytics events for adding or removing the read-only and editing capability filters.
 * Each constant carries its own action text, and all constants share the category "Capability
 * Filter".
 */
package app.analytics;

import analytics.AnalyticsEvent;

public enum CapabilityFilterAction implements AnalyticsEvent {
    ReadOnlyAdded("Read only capability added"),
    ReadOnlyRemoved("Read only capability removed"),
    EditingAdded("Editing capability added"),
    EditingRemoved("Editing capability removed");
    
    private final String action;
    private final String category;

    CapabilityFilterAction(String str) {
        this.action = str;
        this.category = "Capability Filter";
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    /**
     * Calls AnalyticsEvent's default track for this constant.
     */
    public void track() {
        AnalyticsEvent.super.track();
    }
}
