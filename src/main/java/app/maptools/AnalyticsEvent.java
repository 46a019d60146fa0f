package app.maptools;

/**
 * The map tools' usage events (collecting here, averaging and streaming the location): each
 * constant is an action under the "Map Tools" category; callers record it with track().
 */
public enum AnalyticsEvent implements analytics.AnalyticsEvent {
    AverageGPSLocation("Average GPS location"),
    CollectHere("Collect here"),
    StopAveraging("Stop averaging"),
    StopStreaming("Stop streaming"),
    StreamUsingDistance("Stream using distance"),
    StreamUsingTime("Stream using time"),
    RecordAudio("Record audio"),
    RecordVideo("Record video");

    private final String action;

    AnalyticsEvent(String action) {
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
