package welvavex.jssi.connection;

/**
 * Told of the events a serial port raises (break, line changes ...).
 */
public interface IEventReceivedListener {

    void onEventReceived(int eventType, int eventData);
}
