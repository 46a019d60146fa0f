/*
 * Enum of analytics events for tool use: downloading an MMPK, map details, or filtering for a map
 * in Browse. Each constant holds its action text under the shared category "Tool Use".
 */
package app.analytics;

import analytics.AnalyticsEvent;

public enum ToolUseAction implements AnalyticsEvent {
    DownloadMmpk("Download an MMPK"),
    MapDetails("Map Details"),
    FilterMapInBrowse("Filter for map in Browse");
    
    private final String action;
    private final String category;

    ToolUseAction(String str) {
        this.action = str;
        this.category = "Tool Use";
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
