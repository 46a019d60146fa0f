package app.markup2

/** A label offered for a markup element: the text shown and the value stored. */
class MarkupLabel(@JvmField val text: String, @JvmField val value: String?)
