package welvavex.jssi.connection;

/**
 * Receives the bytes a communicator reads: the first length bytes of data.
 */
public interface IMessageReceivedListener {

    void onMessageReceived(byte[] data, int length);
}
