package app.editing

/** The answer to a prompt about a collected point: use it, re-centre on the location, or cancel. */
enum class PointAction {
    UsePoint,
    Recenter,
    Cancel
}
