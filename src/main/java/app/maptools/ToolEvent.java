package app.maptools;

import analytics.AnalyticsEvent;

/**
 * Attachment capture started from the form (TakePhotoCoroutine): an action under the "Map Tools"
 * category, as the other map tool events; callers record it with track().
 */
public enum ToolEvent implements AnalyticsEvent {
    TakePhoto("Take photo");

    private final String action;

    ToolEvent(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return "Map Tools";
    }
}
