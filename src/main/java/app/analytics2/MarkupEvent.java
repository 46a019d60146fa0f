package app.analytics2;

import analytics.AnalyticsEvent;

/**
 * Markup-tool analytics events, all under the "Markup" category, each carrying a readable action
 * name.
 */
public enum MarkupEvent implements AnalyticsEvent {
    AddLine("Add Line"),
    AddPoint("Add Point"),
    Arrow("Arrow"),
    ColorUse("Color Use"),
    Fill("Fill"),
    LabelAdded("Label Added"),
    NewLayerCreated("New Layer Created"),
    NoteAdded("Note Added"),
    ShapeConversion("Shape Conversion"),
    ShareFile("Share File"),
    ShareImage("Share Image"),
    SharePortalItem("Share Portal Item");

    private final String action;
    private final String category;

    MarkupEvent(String action) {
        this.action = action;
        this.category = "Markup";
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    public void track() {
        // Logging goes through the shared dispatcher, which receives this constant and reads its
        // category and action.
        AnalyticsEvent.EventDispatcher.track(this);
    }
}
