package app.editing

/** Whether location tracking is off, recording or paused. */
enum class TrackingState {
    Off,
    On,
    Paused
}
