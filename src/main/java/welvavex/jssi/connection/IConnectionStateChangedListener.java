package welvavex.jssi.connection;

public interface IConnectionStateChangedListener<T> {

    void connectionStateChanged(ConnectionStateChangedEvent arg0);
}
