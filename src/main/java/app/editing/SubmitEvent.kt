package app.editing

/** The end of a multi-feature save: whether the edits were [saved], and whether the form stays open ([keepOpen]). */
class SubmitEvent(@JvmField val saved: Boolean, @JvmField val keepOpen: Boolean)
