package app.location

/** The kind of an external receiver: its connection and its model both implement this. */
interface ReceiverType
