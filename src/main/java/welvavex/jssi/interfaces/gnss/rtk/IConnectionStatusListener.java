package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Told when the connection to the correction data service changes.
 */
public interface IConnectionStatusListener {

    void onConnectionaStatusChange(ConnectionStatusUpdate connectionStatusUpdate);
}
