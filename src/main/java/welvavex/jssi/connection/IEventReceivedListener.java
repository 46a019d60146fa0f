package welvavex.jssi.connection;

public interface IEventReceivedListener {

    void onEventReceived(int eventType, int eventData);
}
