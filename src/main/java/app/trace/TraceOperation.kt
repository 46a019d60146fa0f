package app.trace

/** A line trace to run: the named utility network trace configuration it follows. */
class TraceOperation(@JvmField val name: String)
