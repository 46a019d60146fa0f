package app.markup2

/** One entry of a markup element's option list. */
class MarkupOption(val title: String, val action: () -> Unit)
