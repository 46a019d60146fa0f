package app.valtarix

/** The geotrigger monitors of a map failed to start, so the map cannot be opened. */
class RaldetorException : Exception()
